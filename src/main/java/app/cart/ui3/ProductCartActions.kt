package app.cart.ui3

import app.cart.ui4.Delivery
import app.cart3.DeliveryType2

/**
 * Actions used by the cart counter sub-composables.
 */
data class ProductCartActions(
    val productsInCartCounterActions: Delivery,
    val onCartClick: (DeliveryType2) -> Unit,
)
