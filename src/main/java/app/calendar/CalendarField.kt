/*
 * Enum of two calendar field kinds, each tied to a string resource and parcelled by writing only
 * its constant name, so CREATOR restores the same constant with valueOf.
 */
package app.calendar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Поле типа даты на календаре.
 *
 * @property resId идентификатор ресурса.
 */
enum class CalendarField(@StringRes val resId: Int) : Parcelable {
    DAY_OF_WEEK(R.string.days_of_week),
    DAYS_IN_MONTH(R.string.days_in_month);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarField> = object : Parcelable.Creator<CalendarField> {
            // A null string fails on !!, and a name matching no constant makes valueOf throw,
            // instead of returning null.
            override fun createFromParcel(parcel: Parcel): CalendarField =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<CalendarField?> = arrayOfNulls(size)
        }
    }
}
