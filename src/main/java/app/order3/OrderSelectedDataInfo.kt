/*
 * Carries the order choices as nullable IDs, a comment and a contactless flag, and moves them
 * across Android Parcels. writeToParcel and the nested Creator must keep the same field order,
 * because the parcel holds only bare values with no names.
 */
package app.order3

import android.os.Parcel
import android.os.Parcelable

data class OrderSelectedDataInfo(
    val timeIntervalId: Int?,
    val deliveryId: Int?,
    val recipientId: Int?,
    val addressId: Int?,
    val notificationTypeId: Int?,
    val paymentTypeId: Int?,
    val pickupTerminalId: Int?,
    val comment: String?,
    val contactLessDelivery: Boolean?
) : Parcelable {
    /**
     * Returning 0 means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a marker: 1 when present, 0 when null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        timeIntervalId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        deliveryId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        recipientId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        addressId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        notificationTypeId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        paymentTypeId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        pickupTerminalId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // writeString stores null itself, so the comment needs no marker.
        dest.writeString(comment)
        // The flag uses two ints when set: true is written as 1,1 and false as 1,0, while null is
        // a single 0.
        contactLessDelivery?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSelectedDataInfo?> = OrderSelectedDataInfoCreator()
    }

    class OrderSelectedDataInfoCreator : Parcelable.Creator<OrderSelectedDataInfo?> {
        override fun createFromParcel(parcel: Parcel): OrderSelectedDataInfo? {
            // Kotlin evaluates the arguments left to right, so the reads follow the written order.
            // Each takeIf reads a marker, and only a non-zero marker leads to reading the value.
            // For example, a null deliveryId was written as 0, so the next read is already the
            // recipient marker.
            return OrderSelectedDataInfo(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        /**
         * Used by the Parcelable framework to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<OrderSelectedDataInfo?> {
            return arrayOfNulls<OrderSelectedDataInfo>(size)
        }
    }
}
