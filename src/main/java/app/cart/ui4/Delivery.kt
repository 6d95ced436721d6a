package app.cart.ui4

import app.cart3.DeliveryType

/** The cart counter's actions (CartQuantityControls), each for the cart given: −, + and a typed count. */
interface Delivery {
    fun onDecrease(cartType: DeliveryType)
    fun onIncrease(cartType: DeliveryType)
    fun onQuantityChange(cartType: DeliveryType, value: Int)
}
