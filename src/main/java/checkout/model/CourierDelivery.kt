package checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A courier way of delivery offered in the order-data sheet: its id (the one sent back as the chosen delivery),
 * carrier, the date-and-price line shown under the carrier, and, like OrderPaymentType, whether it can be chosen
 * and the blockers that explain why not.
 */
@Parcelize
data class CourierDelivery(
    val deliveryId: Int,
    val carrier: Carrier,
    val dateAndPriceString: String?,
    val blockers: List<OrderBlocker>?,
    val isAvailable: Boolean,
) : Parcelable
