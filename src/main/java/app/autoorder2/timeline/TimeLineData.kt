/*
 * Holds per-row timeline settings and parcels them field by field. These are the list size, the
 * bottom padding in dp, a collapse flag and the options.
 */
package app.autoorder2.timeline

import android.os.Parcel
import android.os.Parcelable

data class TimeLineData(
    val listSize: Int,
    val bottomPadding: Int,
    val isCollapsed: Boolean,
    val timelineOptions: TimelineOptions
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TimeLineData> = TimeLineDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(listSize)
            writeInt(bottomPadding)
            // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (isCollapsed) 1 else 0)
            // The enum is stored by name, so renaming a constant makes valueOf throw for parcels
            // already written.
            writeString(timelineOptions.name)
        }
    }

    class TimeLineDataCreator : Parcelable.Creator<TimeLineData> {

        override fun createFromParcel(parcel: Parcel): TimeLineData {
            // Arguments are evaluated in the order written, which matches the write order: two
            // ints, the flag, then the name.
            return TimeLineData(
                listSize = parcel.readInt(),
                bottomPadding = parcel.readInt(),
                isCollapsed = parcel.readInt() != 0,
                timelineOptions = TimelineOptions.valueOf(parcel.readString()!!)
                )
        }

        override fun newArray(size: Int): Array<TimeLineData?> {
            return arrayOfNulls(size)
        }
    }
}
