/*
 * Describes a numeric range filter with its bounds, a list of points and an optional user
 * selection, parcelled as a flat run of ints with the selection nested through SelectedValues.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class RangeFilterValue(
    val maxValue: Int,
    val minValue: Int,
    val points: List<Int>,
    val selectedValues: SelectedValues?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Example: max 1000, min 0, points [0, 500, 1000] and selection (900, 100) write the ints
     * 1000, 0, 3, 0, 500, 1000, 1, 900, 100; with no selection the tail is a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxValue)
        dest.writeInt(minValue)
        dest.writeInt(points.size)
        points.forEach { dest.writeInt(it) }
        if (selectedValues != null) {
            dest.writeInt(1)
            selectedValues.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<RangeFilterValue> {

        override fun createFromParcel(parcel: Parcel): RangeFilterValue =
            RangeFilterValue(
                maxValue = parcel.readInt(),
                minValue = parcel.readInt(),
                points = List(parcel.readInt()) { parcel.readInt() },
                selectedValues = if (parcel.readInt() != 0) SelectedValues.CREATOR.createFromParcel(parcel) else null,
            )

        override fun newArray(size: Int): Array<RangeFilterValue?> = arrayOfNulls(size)
    }

    /**
     * Returns a copy that differs only in the selection; passing null clears it.
     */
    internal fun withSelectedValues(selectedValues: SelectedValues?) = RangeFilterValue(
        maxValue,
        minValue,
        points,
        selectedValues,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeFilterValue> = Creator()
    }
}
