/*
 * Screen state made of a scenario, the goods list, and price and old price strings that may each
 * be null.
 */
package app.cart7

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.nav.args.CartArgs as CartExceptionsArgs
import checkout.model.Product
import common.CartItemList

data class CartExceptionsViewState(
    val scenario: CartExceptionsArgs.Scenario,
    val goods: CartItemList<Product>,
    val price: String?,
    val oldPrice: String?
) : ViewState
