/*
 * Fixed Joda-Time formatters, one per constant, each created by DateFormatFactory from its pattern
 * string when the enum class is initialized; callers pick a style and use its formatter.
 */
package app.ui.view

import dateformat.DateFormatFactory
import org.joda.time.format.DateTimeFormatter as DateFormatter

@Suppress("UNUSED")
enum class DateFormatStyle(val formatter: DateFormatter) {
    SHORT_DAY(DateFormatFactory.create("E")),
    SHORT_MONTH_WITH_DAY(DateFormatFactory.create("d MMM")),
    HOUR_MINUTE(DateFormatFactory.create("HH:mm")),
    DAY_MONTH(DateFormatFactory.create("MMMM")),
    FULL_DAY_OF_WEEK(DateFormatFactory.create("EEEE")),
    SHORT_DAY_OF_WEEK(DateFormatFactory.create("EEE")),
}
