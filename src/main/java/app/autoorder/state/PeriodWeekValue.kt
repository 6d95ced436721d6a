/*
 * Period dropdown data: the offered integer choices plus the current and original picks.
 */
package app.autoorder.state

data class PeriodWeekValue(
    val selectedValue: Int,
    val defaultValue: Int,
    val values: List<Int>,
)
