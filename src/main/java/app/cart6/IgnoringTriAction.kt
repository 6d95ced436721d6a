/*
 * Callback over two ints and a delivery type that does nothing.
 */
package app.cart6

import app.cart3.DeliveryType

class IgnoringTriAction: Function3<Int, Int, DeliveryType, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: DeliveryType) {
    }
}
