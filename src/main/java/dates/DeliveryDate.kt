package dates

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * A delivery (or payment) day of an order: the calendar date alone, without a time of day.
 * Written where most callers name it (dates.DeliveryDate; other spellings point here).
 */
@Parcelize
data class DeliveryDate(val date: LocalDate) : Parcelable
