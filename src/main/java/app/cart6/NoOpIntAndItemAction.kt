/*
 * Same signature as NoOpIntAndInformerAction, and invoke likewise does nothing.
 */
package app.cart6

import app.cart3.DeliveryType2

class NoOpIntAndItemAction : Function2<Int, DeliveryType2, Unit> {

    override fun invoke(p1: Int, p2: DeliveryType2) {
    }
}
