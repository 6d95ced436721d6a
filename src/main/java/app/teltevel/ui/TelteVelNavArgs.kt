/*
 * Carries the screen's navigation arguments and hand-writes their Parcelable form. writeToParcel
 * and createFromParcel must read and write the fields in the same order, or values land in the
 * wrong properties.
 */
package app.teltevel.ui

import android.os.Parcel
import android.os.Parcelable

data class TelteVelNavArgs(
    val link: String,
    val orderNumber: String,
    val orderId: Int,
    val isOpenResult: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(orderNumber)
        parcel.writeInt(orderId)
        // The flag travels as an int: true writes 1, and any nonzero value reads back as true.
        parcel.writeInt(if (isOpenResult) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TelteVelNavArgs> {
        override fun createFromParcel(parcel: Parcel): TelteVelNavArgs =
            TelteVelNavArgs(
                link = parcel.readString()!!,
                orderNumber = parcel.readString()!!,
                orderId = parcel.readInt(),
                isOpenResult = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<TelteVelNavArgs?> {
            return arrayOfNulls(size)
        }
    }
}
