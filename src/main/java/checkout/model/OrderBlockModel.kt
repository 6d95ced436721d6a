package checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One side of a checkout blocker (the values the user selected, or the ones that are blocked): delivery, dates, payment
 * type, contactless delivery and auto-order. A null value takes no part in the blocker.
 */
@Parcelize
data class OrderBlockModel(
    val deliveryId: Int?,
    val dates: List<DeliveryDate>?,
    val paymentTypeId: Int?,
    val contactlessDelivery: Boolean?,
    val autoOrder: Boolean?,
) : Parcelable {
    companion object {
        /** Names no value at all. */
        @JvmField
        val EMPTY = OrderBlockModel(null, null, null, null, null)
    }
}
