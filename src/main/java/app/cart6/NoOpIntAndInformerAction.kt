/*
 * Implements a function of Int and DeliveryType2 whose invoke does nothing.
 */
package app.cart6

import app.cart3.DeliveryType2

class NoOpIntAndInformerAction : Function2<Int, DeliveryType2, Unit> {

    override fun invoke(p1: Int, p2: DeliveryType2) {
    }
}
