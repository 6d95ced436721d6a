package app.ui.click

import app.cart3.DeliveryType

/**
 * Ignores its arguments; used where a (productId, deliveryType, engravingId) callback is required but nothing should
 * happen (the delete click of a card built with CartProductCardActions.DEFAULT). The kind only tells the uses apart.
 */
class NoOpFunction3(val kind: Int) : Function3<Int, DeliveryType, Int?, Unit> {

    override fun invoke(p1: Int, p2: DeliveryType, p3: Int?) {
    }
}
