package app.cart7

import app.mvi.ViewState
import app.nav.args.CartExceptionsArgs
import common.CartItemList

/**
 * Null price or oldPrice means that value is not available to show.
 */
data class CartExceptionsViewState(
    val scenario: CartExceptionsArgs.Scenario,
    val goods: CartItemList,
    val price: String?,
    val oldPrice: String?
) : ViewState
