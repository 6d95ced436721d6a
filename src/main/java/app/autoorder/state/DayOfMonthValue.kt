/*
 * One day-of-month option: its number, plus whether it is the default and whether it is selected.
 */
package app.autoorder.state

data class DayOfMonthValue(
    val value: Int,
    val isDefault: Boolean,
    val isSelected: Boolean
)
