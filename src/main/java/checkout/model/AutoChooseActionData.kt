/*
 * Holds up to three optional update results, for the delivery id, the payment type and the date.
 * dispatch passes each one that is present to its own callback. All three types are UpdateResult
 * subtypes, so one comparator can order them.
 */
package checkout.model

import order.updates.DeliveryDateUpdateResult
import order.updates.DeliveryIdUpdateResult
import order.updates.UpdateResult

data class AutoChooseActionData(
    val deliveryId: DeliveryIdUpdateResult? = null,
    val paymentType: OrderPaymentType? = null,
    val date: DeliveryDateUpdateResult? = null
) {

    fun dispatch(
        onDelivery: (DeliveryIdUpdateResult) -> Unit,
        onPaymentType: (OrderPaymentType) -> Unit,
        onDate: (DeliveryDateUpdateResult) -> Unit,
    ) {
        // Here is an example: a date whose value is null and a delivery id with a value call
        // onDate before onDelivery. The sort is stable, so ties keep the order delivery id,
        // payment type, date.
        listOfNotNull(deliveryId, paymentType, date)
            .sortedWith(NullableLastComparator())
            .forEach {
                when (it) {
                    is DeliveryIdUpdateResult -> onDelivery(it)
                    is OrderPaymentType -> onPaymentType(it)
                    is DeliveryDateUpdateResult -> onDate(it)
                }
            }
    }

    /** Puts results whose value is null before the others */
    private class NullableLastComparator : Comparator<UpdateResult> {
        override fun compare(o1: UpdateResult, o2: UpdateResult): Int {
            val leftIsNull = o1.value == null
            val rightIsNull = o2.value == null
            return compareValues(rightIsNull, leftIsNull)
        }
    }
}
