/*
 * Holds a chosen max and min pair, parcelled as two ints with max first; RangeFilterValue writes
 * it after a presence flag when a selection exists.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedValues(
    val max: Int,
    val min: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(max)
        dest.writeInt(min)
    }

    class Creator : Parcelable.Creator<SelectedValues> {

        /**
         * Fields are read by position, so swapping the order here or in writeToParcel would
         * silently exchange max and min.
         */
        override fun createFromParcel(parcel: Parcel): SelectedValues = SelectedValues(
            max = parcel.readInt(),
            min = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<SelectedValues?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedValues> = Creator()
    }
}
