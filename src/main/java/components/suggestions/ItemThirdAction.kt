/*
 * Invokable handler holding one grid row item; calling it passes that item's product id to
 * onFavoriteClick.
 */
package components.suggestions

import app.suggest.SuggestGridCallbacks
import app.suggest.SuggestGridRowItemState

internal class ItemThirdAction(
    private val callbacks: SuggestGridCallbacks,
    private val `item`: SuggestGridRowItemState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onFavoriteClick(item.productId)
    }
}
