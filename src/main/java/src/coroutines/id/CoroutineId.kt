/*
 * Wraps a string in a data class compared by value.
 */
package coroutines.id

data class CoroutineId(val id: String)
