/*
 * Immutable wrapper around a key-to-value map; EMPTY is the default params of a new event.
 */
package app.analytics

data class Parameters(val data: Map<String, ParamValue<*>>) {
    companion object {
        val EMPTY = Parameters(emptyMap())
    }
}
