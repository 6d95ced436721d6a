/*
 * Builds the empty-cart list content as a function object that `LazyColumn` can invoke on its
 * scope. It always adds the header, and adds a divider, the similar-goods items and a footer only
 * when suggestions exist.
 */
package app.cart8

import androidx.compose.foundation.lazy.LazyListScope
import app.cart10.CartAction
import app.cart10.CartViewState
import app.suggest.SuggestGridCallbacks
import components.suggestions.addSimilarGoods

class EmptyCartLazyContent(
    private val state: CartViewState.EmptyContent,
    private val callbacks: SuggestGridCallbacks,
    private val onAction: (CartAction) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "EmptyCartHeader") {
            EmptyCartHeaderItem(onAction)
        }

        val suggestGridState = state.suggestGridState
        // Without a suggest grid state the list holds only the header; the fixed string keys keep
        // each item's identity across recompositions.
        if (suggestGridState != null) {
            scope.item(
                key = "EmptyCartSuggestGridDivider",
                content = EmptyCartScreenComposables.dividerContent
            )

            scope.addSimilarGoods(suggestGridState, callbacks)

            scope.item(
                key = "EmptyCartSuggestGridFooter",
                content = EmptyCartScreenComposables.footerContent
            )
        }
    }
}
