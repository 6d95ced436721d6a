/*
 * Turns an edit-auto-order server response into the app's EditAutoOrder, converting the frequency
 * and the optional desired date.
 */
package app.ui.util

import app.autoorder2.EditAutoOrder
import app.autoorder2.toFrequency
import dates.DeliveryDate
import dates.toDeliveryDate
import ru.teldevex.petshop.network.models.response.EditAutoOrderResponse

fun EditAutoOrderResponse.toAutoOrderModel(): EditAutoOrder {
    val frequency = this.frequency.toFrequency()
    // A missing desired date stays null instead of failing.
    val nextDeliveryDate = this.deliveryDesiredDate?.let { DeliveryDate(it.toDeliveryDate()) }
    return EditAutoOrder(id, title, frequency, status, nextDeliveryDate, deliveryDesiredTimeId, paymentTypeId)
}
