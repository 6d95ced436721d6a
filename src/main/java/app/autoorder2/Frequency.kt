/*
 * Describes how an auto order repeats: on listed days of a month, or on one weekday with a week
 * period. Each subtype writes and reads its own Parcel layout through its nested creator, exposed
 * as CREATOR. Frequency itself has no layout, so a holder writes it with writeParcelable, which
 * stores the subtype for the reader.
 */
package app.autoorder2

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek

sealed class Frequency : Parcelable {
    data class ByDaysInMonth(val daysOfMonth: List<Int>) : Frequency() {
        class ByDaysInMonthCreator : Parcelable.Creator<ByDaysInMonth> {
            override fun newArray(p0: Int): Array<ByDaysInMonth?> {
                return arrayOfNulls(p0)
            }

            override fun createFromParcel(p0: Parcel): ByDaysInMonth {
                // The list is stored as its size followed by each day, so this loop reads exactly
                // size ints; for example, [1, 2, 3] comes from 3, 1, 2, 3.
                val size = p0.readInt()
                val list = ArrayList<Int>(size)
                var i = 0
                while (i != size) {
                    list.add(p0.readInt())
                    i++
                }

                return ByDaysInMonth(list)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(daysOfMonth.size)
            daysOfMonth.forEach { p0.writeInt(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ByDaysInMonth> = ByDaysInMonthCreator()
        }
    }

    data class ByDayOfWeek(val dayOfWeek: DayOfWeek, val periodWeek: Int) : Frequency() {
        class ByDayOfWeekCreator : Parcelable.Creator<ByDayOfWeek> {
            override fun newArray(p0: Int): Array<ByDayOfWeek?> {
                return arrayOfNulls(p0)
            }

            override fun createFromParcel(p0: Parcel): ByDayOfWeek {
                // The weekday name is read first and periodWeek second, matching writeToParcel; an
                // unknown name makes valueOf throw.
                return ByDayOfWeek(DayOfWeek.valueOf(p0.readString()!!), p0.readInt())
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(dayOfWeek.name)
            p0.writeInt(periodWeek)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ByDayOfWeek> = ByDayOfWeekCreator()
        }
    }

}
