/*
 * Narrows the order scenarios of a CartDelivery to the slots that can be offered. They are
 * filtered in turn by delivery type, payment type, carrier or delivery point, and selected date.
 * Each id filter is soft. It removes nothing unless the wanted id occurs somewhere in the
 * reference list, so a stale or unknown id never empties the list.
 */
package app.delivery

import checkout.model.DeliveryDate
import orderform2.CartDelivery
import checkout.model.OrderScenario
import ru.teldevex.petshop.network.models.type.DeliveryType

/**
 * Courier slots are then narrowed by the carrier of the selected option, and pickup slots by the
 * selected option's own id. Other types skip this step.
 */
internal fun CartDelivery.availableSlots(): ArrayList<OrderScenario>? =
    scenario?.scenarios?.filterByType(deliveryType)
        ?.filterByMatchingId(selection?.paymentTypeId, scenario?.scenarios)
        ?.let { ordersByTimeAndType ->
            when (deliveryType) {
                DeliveryType.COURIER ->
                    ordersByTimeAndType.filterByStartHour(
                        findSelectedOption()?.carrier?.id,
                        scenario?.scenarios,
                    )

                DeliveryType.PICKUP ->
                    ordersByTimeAndType.filterByEndHour(
                        findSelectedOption()?.id,
                        scenario?.scenarios,
                    )

                else -> ordersByTimeAndType
            }
        }

/**
 * A null type keeps every scenario.
 */
fun List<OrderScenario>.filterByType(type: DeliveryType?) =
    filterTo(ArrayList()) { order ->
        type == null || order.delivery.deliveryType == type
    }

/**
 * Example: with id 7 and no reference scenario paying by 7, all orders are kept. If any reference
 * scenario has 7, only orders with payment id 7 remain. A null byId keeps all.
 */
fun List<OrderScenario>.filterByMatchingId(id: Int?, byId: List<OrderScenario>?): ArrayList<OrderScenario> =
    filterTo(ArrayList()) { order ->
        val hasMatchingId = byId?.any { it.paymentType.id == id } == true
        !hasMatchingId || order.paymentType.id == id
    }

/**
 * Follows the soft rule of filterByMatchingId, applied to the delivery carrier id.
 */
fun List<OrderScenario>.filterByStartHour(carrierId: Int?, byId: List<OrderScenario>?): ArrayList<OrderScenario> =
    filterTo(ArrayList()) { order ->
        byId?.any { carrierId == it.delivery.carrier.id } != true || carrierId == order.delivery.carrier.id
    }

/**
 * Follows the same soft rule, applied to the delivery's own id.
 */
fun List<OrderScenario>.filterByEndHour(endId: Int?, byId: List<OrderScenario>?): ArrayList<OrderScenario> {
    return filterTo(ArrayList()) { order ->
        byId?.any { endId == it.delivery.id } != true || endId == order.delivery.id
    }
}

/**
 * Scenarios with date intervals, or with no date list, pass every date. Otherwise one listed date
 * must equal the given one.
 */
fun OrderScenario.matchesAddress(deliveryDate: DeliveryDate?): Boolean {
    if (!deliveryDatesInterval.isNullOrEmpty()) return true
    if (deliveryDates.isNullOrEmpty()) return true
    return deliveryDates?.any { it.date == deliveryDate } == true
}

fun ArrayList<OrderScenario>.filterByAddress(deliveryDate: DeliveryDate?): List<OrderScenario> {
    // A null date disables the filter and returns this same list.
    if (deliveryDate == null) return this
    return filter { order -> order.matchesAddress(deliveryDate) }
}

/**
 * Unlike courierSlots, no delivery-type filter is applied here.
 */
internal fun CartDelivery.pickupSlots(): List<OrderScenario>? =
    scenario?.scenarios?.let { orders ->
        orders.filterByMatchingId(selection?.paymentTypeId, orders)
            .filterByAddress(selectedDate)
    }

/**
 * There is no carrier filter here, unlike availableSlots.
 */
internal fun CartDelivery.courierSlots(): List<OrderScenario>? =
    scenario?.scenarios
        ?.filterByType(DeliveryType.COURIER)
        ?.filterByMatchingId(selection?.paymentTypeId, scenario?.scenarios)
        ?.filterByAddress(selectedDate)
