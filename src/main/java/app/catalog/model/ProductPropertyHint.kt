/*
 * Pairs a suggestion text with a description and parcels them as two strings, suggestion first.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class ProductPropertyHint(
    val suggestion: String,
    val description: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(suggestion)
        dest.writeString(description)
    }

    class Creator : Parcelable.Creator<ProductPropertyHint> {

        /**
         * The !! makes reading fail with a NullPointerException if a null string sits in either
         * slot, so both fields must have been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): ProductPropertyHint =
            ProductPropertyHint(
                suggestion = parcel.readString()!!,
                description = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ProductPropertyHint?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPropertyHint> = Creator()
    }
}
