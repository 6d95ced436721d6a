package app.products.args

import android.os.Parcel
import android.os.Parcelable

/**
 * Which terms page is asked for: the privacy-policy screen picks its title and address by [kind].
 */
data class CheckoutResult(val kind: Kind) : Parcelable {

    enum class Kind { BONUS, SALE, CASHBACK, REFUND }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind.name)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutResult> {
        override fun createFromParcel(source: Parcel): CheckoutResult =
            CheckoutResult(Kind.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<CheckoutResult?> = arrayOfNulls(size)
    }
}
