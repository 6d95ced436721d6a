/*
 * Builds OrderDetail rows for an order's delivery and its recipient. The delivery row picks a
 * title from the delivery type and carrier, adds a bonus label, and builds an address subtitle.
 * The companion builds the recipient row from phone, email and name, without needing a context.
 */
package app.ui.notification

import android.content.Context
import app.base.viewmodel.StringResources
import app.profile.ProfileRecipient
import checkout.model.Delivery
import checkout.model.OrderReceipt
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.DeliveryType

class OrderDetailFactory(
    private val context: Context,
    private val showAddress: Boolean
) {

    /**
     * Read and invoked by ActionLambda with id 0. While it stays null, nothing runs.
     */
    var onAction: (() -> Unit)? = null

    fun buildDeliveryDetail(
        delivery: Delivery,
        orderReceipt: OrderReceipt
    ): OrderDetail {
        val title = when (delivery.deliveryType) {

            // Carrier id 1 gets its own pickup text, and below it adds no carrier name to the
            // title.
            DeliveryType.PICKUP -> if (delivery.carrier.id == 1) {
                context.resources.getString(R.string.center_dostavki_pickup_text)
            } else {
                context.resources.getString(R.string.pickup_point_center_dostavki)
            }

            DeliveryType.COURIER -> context.resources.getString(R.string.curier_delivery_text)
        }

        val carrier = if (delivery.carrier.id == 1) null else delivery.carrier.title
        // A delivery cost of zero or less counts as none. The bonus label then gets null and
        // hasDeliveryCost is false.
        val bonusAmount = orderReceipt.deliveryCost?.takeIf { it > 0 }
        val label = NotificationInfoFactory.buildBonusTitle(context, listOf(title, carrier.orEmpty()).joinToString(" "), bonusAmount, false)

        val subtitle = when (delivery.deliveryType) {

            // The pickup address shows only when showAddress is set and the terminal has an
            // address. Street and city are joined with nulls dropped.
            DeliveryType.PICKUP -> if (showAddress) {
                delivery.typePickup?.terminal?.address?.let { listOfNotNull(it.street, it.city).joinToString(", ") }
            } else{ null}

            DeliveryType.COURIER -> {
                val address = delivery.typeCourier?.address
                val street = StringResources.joinWith(" ", address?.street?.fullValue, address?.house?.fullValue)
                val block = address?.block?.fullValue
                val flat = address?.flat?.fullValue
                val city = address?.city?.fullValue
                StringResources.joinWith(", ", street, block, flat, city)
            }
        }
        return OrderDetail(title = label, iconRes = R.drawable.icon_delivery_car, subtitle = subtitle, hasDeliveryCost = bonusAmount != null)
    }

    companion object {
        fun buildRecipientDetail(recipient: ProfileRecipient): OrderDetail {
            val formattedPhone = StringResources.formatPhone(recipient.phone)

            val recipientEmail = recipient.email
            // An empty email is treated like a missing one, so the subtitle holds only the phone.
            val email = if (recipientEmail != null && recipientEmail.isNotEmpty()) recipientEmail else null

            val subtitle = listOfNotNull(formattedPhone, email).joinToString("\n")
            val title = StringResources.fullName(recipient.firstName, recipient.lastName)

            return OrderDetail(title = title, iconRes = R.drawable.ic_profile, subtitle = subtitle)
        }
    }
}
