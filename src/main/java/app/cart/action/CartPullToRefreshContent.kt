/*
 * Picks the cart body for each view state. Loading shows a suggestions placeholder, and an error
 * shows a screen whose refresh button sends the same OnPullToRefresh action as a pull gesture. An
 * empty or filled cart shows a top divider above the matching content.
 */
package app.cart.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.cart10.CartAction
import app.cart10.CartViewState
import app.common.TopDivider
import app.functions2.ErrorPlaceholderScreen
import app.cart8.CartScreenContent
import app.styleables.CartSuggestionsPlaceholder
import app.cart8.EmptyCartScreenContent

@Composable
fun CartPullToRefreshContent(
    state: CartViewState,
    onIntent: (CartAction) -> Unit,
    stateHolder: LazyListState,
) {
    when (state) {
        is CartViewState.Loading -> {
            CartSuggestionsPlaceholder()
        }

        is CartViewState.Error -> {
            ErrorPlaceholderScreen(error = state.error, onRefreshClick = { onIntent(CartAction.OnPullToRefresh) })
        }

        is CartViewState.EmptyContent -> {
            Column {
                TopDivider()
                EmptyCartScreenContent(
                    state = state,
                    onAction = onIntent,
                )
            }
        }

        is CartViewState.Content -> {
            Column {
                TopDivider()
                // Only the filled cart receives the shared LazyListState, so ScrollTo effects can
                // only move this list; the empty-cart content manages no such state.
                CartScreenContent(
                    state = state,
                    listState = stateHolder,
                    onIntent = onIntent,
                )
            }
        }
    }
}
