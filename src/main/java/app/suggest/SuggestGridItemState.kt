/*
 * One keyed grid entry holding row items; withKey copies it under a new key.
 */
package app.suggest

data class SuggestGridItemState(
    val key: Int,
    val items: List<SuggestGridRowItemState>,
) {
    fun withKey(newKey: Int): SuggestGridItemState {
        return copy(key = newKey)
    }
}
