/*
 * Pairs the chosen weekday with the default weekday, both as java.time.DayOfWeek values.
 */
package app.autoorder.state

import java.time.DayOfWeek

data class DayOfWeekValue(
    val selectedValue: DayOfWeek,
    val defaultValue: DayOfWeek
)
