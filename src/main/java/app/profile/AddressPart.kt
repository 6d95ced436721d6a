/*
 * Holds three nullable strings for one part of an address and lets Android pass it through a
 * Parcel. writeToParcel and readFromParcel must keep the same field order (type, value,
 * fullValue), since a Parcel stores no field names.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable

data class AddressPart(
    val type: String?,
    val value: String?,
    val fullValue: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressPart> = object : Parcelable.Creator<AddressPart> {
            override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AddressPart>(size)
        }

        /**
         * Any of the three strings may come back null, as the fields allow.
         */
        private fun readFromParcel(parcel: Parcel) = AddressPart(
            type = parcel.readString(),
            value = parcel.readString(),
            fullValue = parcel.readString(),
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(fullValue)
    }

}
