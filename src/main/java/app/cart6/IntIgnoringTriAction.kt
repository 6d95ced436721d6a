/*
 * Callback over two ints and a delivery type with no effect.
 */
package app.cart6

import app.cart3.DeliveryType

class IntIgnoringTriAction : Function3<Int, Int, DeliveryType, Unit> {
    override operator fun invoke(p1: Int, p2: Int, p3: DeliveryType) {
        val lastItems: Int = p2
    }
}
