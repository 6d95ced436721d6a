/*
 * One period-type row: a calendar field and whether it is selected.
 */
package period

import app.calendar.CalendarField

internal data class PeriodTypeItem(
    val type: CalendarField,
    val isSelected: Boolean,
)
