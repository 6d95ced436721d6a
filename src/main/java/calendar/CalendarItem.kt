/*
 * Holds one calendar cell's number, display text, selection flag and edge rounding, and converts
 * it to a Parcel and back. writeToParcel and createFromParcel must use the same field order: int,
 * string, selection as a 0 or 1 int, then the round type's own parcel data.
 */
package calendar

import android.os.Parcel
import android.os.Parcelable

data class CalendarItem(
    val intValue: Int,
    val value: String,
    val isSelected: Boolean,
    val roundType: RoundType,
) : Parcelable {

    fun copyWithSelected(isSelected: Boolean): CalendarItem {
        return copy(isSelected = isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(intValue)
        dest.writeString(value)
        dest.writeInt(if (isSelected) 1 else 0)
        roundType.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CalendarItem> {
        override fun createFromParcel(parcel: Parcel): CalendarItem {
            return CalendarItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                RoundType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CalendarItem?> {
            return arrayOfNulls(size)
        }
    }
}
