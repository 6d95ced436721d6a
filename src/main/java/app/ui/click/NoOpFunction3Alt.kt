package app.ui.click

import app.cart3.DeliveryType

/**
 * Ignores its arguments; used where a (productId, count, deliveryType) callback is required but nothing should
 * happen (the rollback click of a card built with CartProductCardActions.DEFAULT). The kind only tells the uses apart.
 */
class NoOpFunction3Alt(val kind: Int) : Function3<Int, Int, DeliveryType, Unit> {

    override fun invoke(p1: Int, p2: Int, p3: DeliveryType) {
    }
}
