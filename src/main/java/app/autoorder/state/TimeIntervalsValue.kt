/*
 * Holds the selected and default time intervals together with the list to choose from.
 */
package app.autoorder.state

import checkout.model.TimeInterval

data class TimeIntervalsValue(
    val selectedValue: TimeInterval,
    val defaultValue: TimeInterval,
    val values: List<TimeInterval>,
)
