/*
 * Click handler object that forwards the bound grid row item's product id to onProductClick when
 * invoked.
 */
package components.suggestions

import app.suggest.SuggestGridCallbacks
import app.suggest.SuggestGridRowItemState

internal class ItemFirstAction(
    private val callbacks: SuggestGridCallbacks,
    private val `item`: SuggestGridRowItemState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onProductClick(item.productId)
    }
}
