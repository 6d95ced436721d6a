package app.dates

import app.ui.util.formatDateAndTime
import app.ui.util.formatDayMonth
import app.ui.util.formatDate
import java.time.LocalDate
import org.joda.time.DateTime
import time.TimeOfDay

// The date texts of a My orders row (core_ui/order/OrderHistoryItemView), in the app's Russian forms (app.ui.util).

/** The day and month, e.g. "17 декабря". */
fun LocalDate.formatDate(): String = formatDateAndTime(DateTime(year, monthValue, dayOfMonth, 0, 0))

/** The month's name, e.g. "декабря". */
fun LocalDate.formatMonth(): String = formatDayMonth(DateTime(year, monthValue, dayOfMonth, 0, 0))

/** Hours and minutes, e.g. "18:00". */
fun TimeOfDay.formatTime(): String = formatDate()

/** Whether the date is the device's today. */
fun LocalDate.isToday(): Boolean = this == LocalDate.now()
