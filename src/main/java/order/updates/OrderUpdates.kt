/*
 * Each function applies one OrderAction to an AutoOrderPattern and returns an updated copy instead
 * of changing the receiver. Orders are matched by comparing their id with the action's orderId,
 * and only the fields the action carries are replaced.
 */
package order.updates

import app.autoorder2.AutoOrderPattern
import utils.transformIf

internal fun AutoOrderPattern.applyPurchase(result: OrderAction.MakePurchase): AutoOrderPattern {
    return copy(
        orders = orders.transformIf(
            { it.id == result.orderId }
        ) {
            copy(
                orderStatus = result.orderStatus,
                payment = result.payment,
                paid = result.paid
            )
        }
    )
}

internal fun AutoOrderPattern.applyPaymentType(result: OrderAction.ChangePaymentType): AutoOrderPattern {
    return copy(
        orders = orders.map {
            // Orders whose id does not match are kept as they are, so an unknown id leaves the
            // list unchanged.
            if (it.id == result.orderId) it.copy(
                orderStatus = result.orderStatus,
                payment = result.payment
            )
            else it
        }
    )
}

internal fun AutoOrderPattern.applyAutoOrderStatus(result: OrderAction.ChangeAutoOrderStatus): AutoOrderPattern {
    return copy(
        status = result.autoOrderStatus,
        orders = orders.map {
            if (it.id == result.orderId) it.copy(orderStatus = result.firstOrderStatus)
            else it
        }
    )
}
