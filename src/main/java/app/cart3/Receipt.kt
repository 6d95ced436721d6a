/*
 * Holds a preliminary and a total price as plain integers and writes them to a Parcel as two ints,
 * preliminary first.
 */
package app.cart3

import android.os.Parcel
import android.os.Parcelable

data class Receipt(
        val preliminaryPrice: Int,
        val totalPrice: Int
) : Parcelable {

    class ReceiptCreator : Parcelable.Creator<Receipt> {
        override fun createFromParcel(parcel: Parcel) = Receipt(
                preliminaryPrice = parcel.readInt(),
                totalPrice = parcel.readInt()
        )

        override fun newArray(size: Int): Array<Receipt?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(preliminaryPrice)
        parcel.writeInt(totalPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Receipt> = ReceiptCreator()
    }
}
