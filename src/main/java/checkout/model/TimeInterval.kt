/*
 * TimeInterval holds an optional id and a from/to pair of TimeOfDay values, parcelled as a
 * presence marker plus id, followed by both times as serializables. CREATOR reads them back in
 * that order.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable
import time.TimeOfDay
import util.toTimeOfDay

public data class TimeInterval(
    public val id: Int?,
    public val from: TimeOfDay,
    public val to: TimeOfDay
) : Parcelable {

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<TimeInterval> = object : Parcelable.Creator<TimeInterval> {

            override fun createFromParcel(source: Parcel): TimeInterval {
                // Arguments are evaluated left to right, so the marker and id are consumed before
                // the two serialized times, matching writeToParcel.
                return TimeInterval(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readSerializable() as TimeOfDay,
                    source.readSerializable() as TimeOfDay
                )
            }

            override fun newArray(size: Int): Array<TimeInterval?> = arrayOfNulls(size)
        }

        /**
         * The fallback interval has id 1 and runs from "10:00" to "14:00".
         */
        public val DEFAULT: TimeInterval = TimeInterval(1, "10:00".toTimeOfDay(), "14:00".toTimeOfDay())
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeSerializable(from)
        dest.writeSerializable(to)
    }
}
