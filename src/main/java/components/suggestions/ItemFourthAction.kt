/*
 * Invokable handler holding one grid row item; calling it passes that item's product id to
 * onRemoveFromCart.
 */
package components.suggestions

import app.suggest.SuggestGridCallbacks
import app.suggest.SuggestGridRowItemState

internal class ItemFourthAction(
    private val callbacks: SuggestGridCallbacks,
    private val `item`: SuggestGridRowItemState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onRemoveFromCart(item.productId)
    }
}
