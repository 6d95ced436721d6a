/*
 * User actions the delivery period sheet sends to its view model: a period type change, taps on
 * the repeat and time selectors carrying the sheet's fragment manager, chosen calendar days, and
 * save.
 */
package app.calendar

import androidx.fragment.app.FragmentManager
import calendar.CalendarItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class PeriodEvent : ViewAction {
    data class UpdatePeriodType(val newType: PeriodType) : PeriodEvent()
    data class SelectRepeatClick(val fragmentManager: FragmentManager) : PeriodEvent()
    data class SelectTimeClick(val fragmentManager: FragmentManager) : PeriodEvent()
    data class SelectDayOfWeek(val calendarItems: List<CalendarItem>) : PeriodEvent()
    object SaveClick : PeriodEvent()
}
