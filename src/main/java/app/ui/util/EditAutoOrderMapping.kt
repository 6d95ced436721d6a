package app.ui.util

import app.autoorder2.EditAutoOrder
import app.autoorder2.toFrequency
import app.base.viewmodel.StringResources
import ru.teldevex.petshop.network.models.response.EditAutoOrderResponse

fun EditAutoOrderResponse.toAutoOrderModel(): EditAutoOrder {
    val frequency = toFrequency(this.frequency)
    // A null next delivery date stays null rather than being parsed.
    val nextDeliveryDate = this.nextDeliveryDate?.let { StringResources.parseDate(it) }
    return EditAutoOrder(id, name, frequency, status, nextDeliveryDate, addressId, productsCount)
}
