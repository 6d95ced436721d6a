/*
 * Groups the cart callbacks into one immutable holder, and each function field defaults to a
 * lambda that ignores its arguments, so callers pass only the handlers they need.
 */
package app.cart6

import app.cart3.DeliveryType2
import app.promo.ui.PromoButtonState

class CartActions(
    val cartProductActions: CartProductCardActions = CartProductCardActions.DEFAULT,
    val jalleTroClickAction: (Int, Int, Int) -> Unit = { _, _, _ -> Unit },
    val usePromoCodeButtonAction: (String, PromoButtonState) -> Unit = { _, _ -> Unit },
    val changePromoCodeValueAction: (String) -> Unit = {},
    val autoOrderToggleAction: (Boolean) -> Unit = {},
    val orderButtonAction: (DeliveryType2) -> Unit = {},
)
