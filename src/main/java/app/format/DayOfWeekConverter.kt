package app.format

import java.text.DecimalFormat
import java.time.DayOfWeek
import java.text.DecimalFormatSymbols

/**
 * Formats the numbers screens show as text.
 */
object DayOfWeekConverter {

    /** A bonus count with the thousands grouped by spaces: 12345 is "12 345". */
    fun formatBonuses(bonuses: Int): String =
        DecimalFormat("#,##0", DecimalFormatSymbols().apply { groupingSeparator = ' ' }).format(bonuses)

    /** A day of the week as the server numbers it: 0 is Sunday, 1..6 Monday..Saturday (ISO). */
    fun toDayOfWeek(day: Int): DayOfWeek = if (day == 0) DayOfWeek.SUNDAY else DayOfWeek.of(day)
}
