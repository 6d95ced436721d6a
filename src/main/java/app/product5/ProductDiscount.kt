/*
 * A discount value with an optional expiry string that implements Parcelable by hand. This lets it
 * pass between Android components in a Bundle or Intent.
 */
package app.product5

import android.os.Parcel
import android.os.Parcelable

data class ProductDiscount(
    val value: Int,
    val expirationDate: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The value is written before the expiry date. createFromParcel must read the two fields back
     * in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(value)
        writeString(expirationDate)
    }

    class Creator : Parcelable.Creator<ProductDiscount> {
        override fun createFromParcel(parcel: Parcel): ProductDiscount =
            ProductDiscount(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<ProductDiscount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField @Suppress("MemberVisibilityCanBePrivate")
        val CREATOR: Parcelable.Creator<ProductDiscount> = Creator()
    }
}
