/*
 * Formats delivery dates and times as Russian text and checks whether a date is today or tomorrow.
 * The companion methods turn a DeliveryDate into a Joda DateTime at midnight and pass it to
 * top-level functions. Those functions take a DateFormatStyle's formatter, set it to the Russian
 * locale, adjust its zone and print. Colour strings are parsed into ints, with null for bad input.
 */
package app.ui.util

import android.graphics.Color
import app.ui.view.DateFormatStyle
import checkout.model.DeliveryDate
import dateformat.TimeZoneMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.text.DateFormatSymbols
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

class DateFormatter() {

    // The second constructor R8 merged in from a library class is in DateFormatterLibraryPart.kt.
    companion object {
        /**
         * Gives Russian short weekday names in order from Monday to Sunday.
         */
        fun getWeekDayNames(): List<String> = getShortWeekdays2()

        fun formatDate(date: DeliveryDate): String = formatDateAndTime(date.toDateTime())

        fun formatWithStyle(date: DeliveryDate, style: DateFormatStyle): String =
            formatDateTime(date.toDateTime(), style)

        fun format(date: DeliveryDate, style: DateFormatStyle): String = formatWithStyle(date, style)

        fun format(dateTime: DateTime): String = formatDateAndTime(dateTime)

        fun formatTime(time: DateTime): String = formatHourMinute(time)

        fun monthName(date: DateTime): String = formatDayMonth(date)

        fun isToday(date: DateTime): Boolean = date.isToday()

        fun isTomorrow(date: DateTime): Boolean = date.isTomorrow()

        /** An order's delivery day (app.order.status statusText): today, tomorrow, its day and month; none is neither. */
        fun isToday(date: DeliveryDate?): Boolean = date != null && date.toDateTime().isToday()

        fun isTomorrow(date: DeliveryDate?): Boolean = date != null && date.toDateTime().isTomorrow()

        /**
         * A null date gives an empty string, not null.
         */
        fun format(date: DeliveryDate?): String = date?.let(::formatDate).orEmpty()

        fun parseColor(color: String?): Int? = parseColorOrNull(color)

        /**
         * Drops any time of day: the DateTime is built at 00:00 in the default zone from the
         * date's year, month and day.
         */
        private fun DeliveryDate.toDateTime() = DateTime(date.year, date.monthValue, date.dayOfMonth, 0, 0)
    }
}

fun formatDateTime(dateTime: DateTime, format: DateFormatStyle): String {
    val z = TimeZoneMode.LOCAL_TIMEZONE
    val ru = Locale.forLanguageTag("RU")
    var cd = format.formatter
    // A new formatter is built only when the style's formatter is not already Russian.
    if (ru != cd.locale) {
        // копия форматтера с русской локалью
        cd = cd.withLocale(ru)
    }
    // 0 — зона не меняется, 1 — зона по умолчанию, 2 — UTC
    when (z.ordinal) {
        0 -> Unit

        1 -> {
            cd = cd.withZone(DateTimeZone.getDefault())
        }

        2 -> {
            cd = cd.withZone(DateTimeZone.UTC)
        }

        else -> throw NoWhenBranchMatchedException()
    }
    val dateStr = cd.print(dateTime)
    // Every period is removed from the printed text, so abbreviations and dot-separated parts lose
    // their dots.
    return dateStr.replace(".", "")
}

fun formatHourMinute(time: DateTime): String = formatDateTime(time, DateFormatStyle.HOUR_MINUTE)

fun formatDayMonth(date: DateTime): String = formatDateTime(date, DateFormatStyle.DAY_MONTH)

/**
 * Puts the day-of-month number, then a space, then the DAY_MONTH text.
 */
fun formatDateAndTime(date: DateTime): String {
    val formattedDayOfWeekStr = date.dayOfMonth

    return "$formattedDayOfWeekStr ${formatDayMonth(date)}"

}

fun getShortWeekdays2(): ArrayList<String> {
    val excludeEmptyMonths = Locale.forLanguageTag("RU")
    val monthInPluralForm =
        DateFormatSymbols(excludeEmptyMonths).shortWeekdays.filter { it.isNotEmpty() }.toList()
    val mutableList = ArrayList(monthInPluralForm)
    // In Java, index 0 of shortWeekdays is empty and Sunday is first. After the empty entry is
    // filtered out, rotating by -1 moves Sunday to the end.
    Collections.rotate(mutableList, -1)
    return mutableList
}

fun DateTime.isToday(): Boolean {
    // The check uses the device's current local date. The DateTime's year and day-of-year are read
    // in its own zone, with no conversion.
    val nowDate = LocalDateTime.now()
    return year == nowDate.year && dayOfYear == nowDate.dayOfYear
}

fun DateTime.isTomorrow(): Boolean {
    // plusDays(1) rolls over month and year ends, so 31 December gives 1 January of the next year.
    val tomorrowDate = LocalDateTime.now().plusDays(1)
    return year == tomorrowDate.year && dayOfYear == tomorrowDate.dayOfYear
}

fun parseColorOrNull(color: String?): Int? {
    if (color.isNullOrEmpty()) {
        return null
    }
    // Null or empty input returns null before parsing. Any exception from Color.parseColor, such
    // as for an unknown format, also becomes null.
    return runCatching { Color.parseColor(color) }.getOrNull()
}
