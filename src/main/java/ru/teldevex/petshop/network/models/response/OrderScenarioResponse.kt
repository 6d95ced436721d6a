/*
 * Response model for an order scenario. It is read from JSON by its Moshi adapter and passed
 * between Android components as a Parcelable with hand-written parcel code. A Parcel carries no
 * field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order and format.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderScenarioResponse(
    val id: Int,
    val delivery: DeliveryScenarioResponse,
    val deliveryDates: List<DeliveryDateScenarioResponse>?,
    val deliveryDatesInterval: List<String>?,
    val paymentType: PaymentResponse,
    val notificationType: List<NotificationTypeScenarioResponse>,
    val availableContactless: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        delivery.writeToParcel(dest, flags)
        // Nullable list: presence flag, then size and items
        if (deliveryDates == null) {
            // A 0 flag alone marks a null list, so nothing else is written for it.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryDates.size)
            for (item in deliveryDates) {
                item.writeToParcel(dest, flags)
            }
        }
        // writeStringList records a null list with its own marker, and createStringArrayList turns
        // that back into null, so no separate presence flag is needed here.
        dest.writeStringList(deliveryDatesInterval)
        paymentType.writeToParcel(dest, flags)
        // notificationType is never null, so only its size precedes the items. An empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(notificationType.size)
        for (item in notificationType) {
            item.writeToParcel(dest, flags)
        }
        // Written as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (availableContactless) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderScenarioResponse> =
            object : Parcelable.Creator<OrderScenarioResponse> {
                override fun createFromParcel(source: Parcel): OrderScenarioResponse {
                    val id = source.readInt()
                    val delivery = DeliveryScenarioResponse.CREATOR.createFromParcel(source)
                    // Mirrors the presence flag: 0 gives null, and any other value means a size
                    // and that many items follow.
                    val deliveryDates = if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val list = ArrayList<DeliveryDateScenarioResponse>(size)
                        var index = 0
                        while (index != size) {
                            list.add(DeliveryDateScenarioResponse.CREATOR.createFromParcel(source))
                            index++
                        }
                        list
                    }
                    val deliveryDatesInterval = source.createStringArrayList()
                    // parcelableCreator finds PaymentResponse's creator, which must consume
                    // exactly what paymentType.writeToParcel wrote.
                    val paymentType = parcelableCreator<PaymentResponse>().createFromParcel(source)
                    val notificationSize = source.readInt()
                    val notificationType = ArrayList<NotificationTypeScenarioResponse>(notificationSize)
                    var index = 0
                    while (index != notificationSize) {
                        notificationType.add(parcelableCreator<NotificationTypeScenarioResponse>().createFromParcel(source))
                        index++
                    }
                    // The boolean is read inside the argument list. Kotlin evaluates arguments
                    // left to right after all the reads above, so it still takes the last int in
                    // the parcel.
                    return OrderScenarioResponse(
                        id,
                        delivery,
                        deliveryDates,
                        deliveryDatesInterval,
                        paymentType,
                        notificationType,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<OrderScenarioResponse?>(size)
            }
    }
}
