/*
 * Carries a deep-link string between screens through hand-written Parcelable packing, where write
 * and read must handle the same single field in the same order.
 */
package app.navigation

import android.os.Parcel
import android.os.Parcelable

data class DeeplinkArgs(
    val link: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeeplinkArgs> {
            override fun createFromParcel(parcel: Parcel): DeeplinkArgs {
                // Reads back the one string that writeToParcel wrote; the non-null link means !!
                // holds for parcels this class produced.
                return DeeplinkArgs(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DeeplinkArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
