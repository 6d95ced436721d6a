/*
 * Two step directions, PLUS and MINUS; unlike the enums beside it, they carry no key string.
 */
package app.analytics.keys

enum class Step {

    PLUS, MINUS
}
