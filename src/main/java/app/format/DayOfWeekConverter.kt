package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats the numbers screens show as text.
 */
object DayOfWeekConverter {

    /** A bonus count with the thousands grouped by spaces: 12345 is "12 345". */
    fun formatBonuses(bonuses: Int): String =
        DecimalFormat("#,##0", DecimalFormatSymbols().apply { groupingSeparator = ' ' }).format(bonuses)
}
