/*
 * Supplies an edit-count callback that ignores its three arguments.
 */
package carousel

import app.cart.DeliveryType

fun noOpEditCountAction() : (Int, Int, DeliveryType) -> Unit {
    return {_,_, _ ->}
}
