/*
 * Models the cart screen's four display states, each carrying isRefreshing so a refresh indicator
 * can show over any of them.
 */
package app.cart10

import app.suggest.SuggestGridState
import common.CartItemList
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class CartViewState(open val isRefreshing: Boolean) : ViewState {

    data class Loading(override val isRefreshing: Boolean = false) : CartViewState(isRefreshing)
    /**
     * suggestGridState has no default, so callers must pass it, even as null.
     */
    data class EmptyContent(
        override val isRefreshing: Boolean = false,
        val suggestGridState: SuggestGridState?
    ) : CartViewState(isRefreshing)

    data class Content(
        override val isRefreshing: Boolean,
        val cartData: CartItemList<*>,
        val expressCartData: CartItemList<*>,
        val suggestGridState: SuggestGridState?
    ) : CartViewState(isRefreshing)

    data class Error(
        override val isRefreshing: Boolean = false,
        val error: Throwable
    ) : CartViewState(isRefreshing)
}
