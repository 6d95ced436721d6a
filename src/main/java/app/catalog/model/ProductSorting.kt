/*
 * Represents one sort option as a numeric id and a title, parcelled as an int followed by a string
 * and read back in that order.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class ProductSorting(
    val id: Int,
    val title: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<ProductSorting> {

        /**
         * Reading throws if the title slot holds null, because of the !! on readString.
         */
        override fun createFromParcel(parcel: Parcel): ProductSorting = ProductSorting(
            id = parcel.readInt(),
            title = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ProductSorting?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSorting> = Creator()
    }
}
