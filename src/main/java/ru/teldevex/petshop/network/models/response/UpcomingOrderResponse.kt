/*
 * Describes an upcoming order as received from the server and lets it travel between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * fifteen fields in the same order. Nested objects delegate to their own Parcelable code, enums
 * travel as their name strings and booleans as 0/1 ints. Lists are written as a size followed by
 * each element, and nullable fields as a 0/1 flag followed by the value only when the flag is 1.
 */
package ru.teldevex.petshop.network.models.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpcomingOrderResponse(
    val id: Int,
    val orderNumber: String?,
    val delivery: DeliveryResponse,
    val orderStatus: OrderStatusResponse,
    val notificationType: NotificationType,
    val recipient: ProfileRecipientResponse?,
    val paymentType: PaymentResponse,
    val products: List<ProductResponse>,
    val cost: Int,
    val discount: Int,
    val addedBonuses: Int,
    val paid: Boolean,
    val autoOrderPatternId: Int?,
    val autoOrderPatternStatus: AutoOrderStatus?,
    val orderType: OrderType?
) : Parcelable {

    /**
     * Any mismatch with writeToParcel shifts every later read. For example, products with two
     * items are read as the int 2 followed by two ProductResponse payloads.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        orderNumber = parcel.readString(),
        delivery = DeliveryResponse.CREATOR.createFromParcel(parcel),
        orderStatus = OrderStatusResponse.CREATOR.createFromParcel(parcel),
        notificationType = NotificationType.valueOf(parcel.readString()!!),
        recipient = if (parcel.readInt() == 0) null else parcelableCreator<ProfileRecipientResponse>().createFromParcel(parcel),
        paymentType = parcelableCreator<PaymentResponse>().createFromParcel(parcel),
        products = List(parcel.readInt()) { ProductResponse.CREATOR.createFromParcel(parcel) },
        cost = parcel.readInt(),
        discount = parcel.readInt(),
        addedBonuses = parcel.readInt(),
        paid = parcel.readInt() != 0,
        autoOrderPatternId = if (parcel.readInt() == 0) null else parcel.readInt(),
        autoOrderPatternStatus = if (parcel.readInt() == 0) null else AutoOrderStatus.valueOf(parcel.readString()!!),
        orderType = if (parcel.readInt() == 0) null else OrderType.valueOf(parcel.readString()!!)
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpcomingOrderResponse> {
            override fun createFromParcel(source: Parcel): UpcomingOrderResponse {
                return UpcomingOrderResponse(source)
            }

            override fun newArray(size: Int): Array<UpcomingOrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(orderNumber)
        delivery.writeToParcel(dest, flags)
        orderStatus.writeToParcel(dest, flags)
        dest.writeString(notificationType.name)
        if (recipient == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recipient.writeToParcel(dest, flags)
        }
        paymentType.writeToParcel(dest, flags)
        // The size is written first so that the constructor knows how many ProductResponse entries
        // to read. An empty list writes just 0.
        dest.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(dest, flags)
        }
        dest.writeInt(cost)
        dest.writeInt(discount)
        dest.writeInt(addedBonuses)
        // paid is written as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (paid) 1 else 0)
        if (autoOrderPatternId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(autoOrderPatternId)
        }
        if (autoOrderPatternStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(autoOrderPatternStatus.name)
        }
        if (orderType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(orderType.name)
        }
    }
}
