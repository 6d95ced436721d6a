/*
 * A product with its id and a separate key; withKey copies it under a new key.
 */
package app.suggest

data class SuggestSliderItemState(
    val productId: Int,
    val key: Int,
    val product: SuggestProductState,
) {
    fun withKey(newKey: Int): SuggestSliderItemState {
        return copy(key = newKey)
    }
}
