/*
 * Acts as a Content-to-Content transform for a day-of-week selection. It takes the calendar items
 * from the SelectDayOfWeek event, builds a week text from the first entry of items, and asks the
 * view model for the button state. The week text pairs that entry's value with the next date
 * falling on its weekday; for DAYS_IN_MONTH periods it is null.
 */
package app.calendar

import app.calendar.DeliveryCalendarState.Content
import app.ui.util.DateFormatter
import calendar.CalendarItem
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

internal class DeliveryDatesUpdater(
        private val config: DeliveryCalendarEvent.SelectDayOfWeek,
        private val stateProvider: DeliveryPeriodViewModel,
        private val items: List<CalendarItem>
) : (Content) -> Content {

    override fun invoke(content: Content): Content {
        val calendarItems = config.calendarItems

        // Only the first entry of items is used, and an empty list yields a null week text.
        val selectedItem = items.firstOrNull()

        val selectedWeekText = if (selectedItem == null) {
            null
        } else {
            val state = stateProvider.state()
            if (state.periodType != PeriodType.DAYS_IN_MONTH) {
                // getValue throws NoSuchElementException when the value has no mapped weekday
                // index.
                val dateTime = getDateTime(stateProvider.weekDayIndexes.getValue(selectedItem.value))
                val dateTimeString = DateFormatter.format(dateTime)
                "${selectedItem.value}, $dateTimeString"
            } else {
                null
            }
        }

        // The button state is computed from the event's calendar items, not from the old content.
        return content.copy(
                calendarItems = calendarItems,
                selectedWeekText = selectedWeekText,
                buttonState = stateProvider.computeSummary(calendarItems))
    }

    // Nearest date with the given day of week after today, at the current time of day
    private fun getDateTime(dayOfWeek: Int): DateTime {
        // For example, if today is Wednesday, day 1 (Monday) falls earlier this week and moves to
        // next Monday; day 3 equals today and also moves a week ahead.
        val today = LocalDate()
        val date = today
                .withDayOfWeek(dayOfWeek)
                .let { if (it.isBefore(today) || it.isEqual(today)) it.plusWeeks(1) else it }

        // Attaches the current local time in the default time zone.
        return date.toDateTime(LocalTime())
    }
}
