/*
 * Carries a city's title, phone number and refund flag between screens as a Parcelable.
 * writeToParcel and CREATOR handle the fields in one fixed order: title, phone number, then the
 * refund flag as an int. The two must stay matched, or the fields read back into the wrong slots.
 */
package app.callcenter

import android.os.Parcel
import android.os.Parcelable

data class CallCityArgs(
    val cityTitle: String?,
    val isRefund: Boolean,
    val cityPhoneNumber: String?,
) : Parcelable {

    /**
     * The no-argument form gives no title, no phone number and refund off.
     */
    constructor() : this(
        cityTitle = null,
        isRefund = false,
        cityPhoneNumber = null,
    )

    // Written out so the fields come in the order cityTitle, cityPhoneNumber, isRefund.
    override fun toString(): String =
        "CallCityArgs(cityTitle=$cityTitle, cityPhoneNumber=$cityPhoneNumber, isRefund=$isRefund)"

    /**
     * Hashes in the same field order as toString and the parcel, multiplying by 31 at each step; a
     * null string adds 0.
     */
    override fun hashCode(): Int {
        var result = cityTitle?.hashCode() ?: 0
        result = result * 31 + (cityPhoneNumber?.hashCode() ?: 0)
        return result * 31 + isRefund.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityTitle)
        dest.writeString(cityPhoneNumber)
        dest.writeInt(if (isRefund) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CallCityArgs> {
        /**
         * Reads in the order writeToParcel writes, and any nonzero int reads as refund true.
         */
        override fun createFromParcel(parcel: Parcel): CallCityArgs = CallCityArgs(
            cityTitle = parcel.readString(),
            cityPhoneNumber = parcel.readString(),
            isRefund = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<CallCityArgs?> {
            return arrayOfNulls(size)
        }
    }
}
