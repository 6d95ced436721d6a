package app.utils.date

import app.dates.formatDate as dayAndMonth
import app.dates.formatMonth as monthName
import app.dates.formatTime as hoursAndMinutes
import app.dates.isToday as today
import java.time.LocalDate
import time.TimeOfDay

// The order card's (app.common.ui OrderCard) dates, as My orders' rows word them (app.dates).

fun formatDate(date: LocalDate): String = date.dayAndMonth()

fun formatMonth(date: LocalDate): String = date.monthName()

fun formatTime(time: TimeOfDay): String = time.hoursAndMinutes()

fun isToday(date: LocalDate): Boolean = date.today()
