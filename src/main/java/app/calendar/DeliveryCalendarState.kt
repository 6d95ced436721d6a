/*
 * Defines the delivery calendar's view states: Empty with no data, or Content holding the period
 * type, calendar items, hint and selection texts, timetable visibility, delivery dates and button
 * state.
 */
package app.calendar

import android.text.SpannableString
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import calendar.CalendarItem
import checkout.model.DeliveryDate

sealed class DeliveryCalendarState : ViewState {

    object Empty : DeliveryCalendarState()

    /**
     * Content is a data class, so it is updated with copy, as DeliveryDatesUpdater does.
     */
    data class Content(
            val periodType: PeriodType,
            val calendarItems: List<CalendarItem>,
            val deliveryDateHint: SpannableString?,
            val selectedWeekText: String?,
            val selectedRepeatItem: String?,
            val selectedTimeIntervalItem: String?,
            val isTimeTableVisible: Boolean,
            val deliveryDates: List<DeliveryDate>,
            val buttonState: TextEditState
    ) : DeliveryCalendarState()
}
