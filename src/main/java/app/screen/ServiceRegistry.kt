/*
 * Exposes registered objects keyed by their Class, for lookup by type.
 */
package app.screen

interface ServiceRegistry {
	val dependencies: Map<Class<Any>, Any>
}
