package time

import java.io.Serializable

/** A time of day (hours and minutes) that bounds a delivery interval; Serializable, as TimeInterval parcels it so. */
data class TimeOfDay(val hour: Int, val minute: Int) : Serializable, Comparable<TimeOfDay> {
    /** Earlier times first, as the order form sorts its delivery intervals. */
    override fun compareTo(other: TimeOfDay): Int = compareValuesBy(this, other, TimeOfDay::hour, TimeOfDay::minute)
}
