/*
 * Builds the initial state of each schedule dropdown from an auto-order pattern and the upcoming
 * order. Each builder returns null when its input list is empty or when the pattern's frequency
 * belongs to another variant. A ByDayOfWeek frequency yields the day-of-week and period states,
 * and a ByDaysInMonth frequency yields the days-of-month state. Every state starts closed and
 * enabled, with no dates and with selected equal to default, so isChanged and isModified begin
 * false.
 */
package app.autoorder.state

import app.autoorder2.AutoOrderPattern
import app.autoorder2.Frequency
import app.format.DayOfWeekConverter
import checkout.model.TimeInterval
import checkout.model.UpcomingOrder
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

fun toDayOfWeekState(
    pattern: AutoOrderPattern,
    datesInMonth: List<Int>,
    orderDetails: UpcomingOrder,
    isClickable: Boolean,
): OrderSchedule.ByDayOfWeek? {
    if (datesInMonth.isEmpty()) return null
    // The dropdown is hidden only when the pattern is NOT_ACTIVE and the order is processing at
    // the same time; either condition alone keeps isShow true.
    val isProcessing = pattern.status == AutoOrderStatus.NOT_ACTIVE && orderDetails.isProcessing
    return when (val frequency = pattern.frequency) {
        is Frequency.ByDayOfWeek -> {
            val days = datesInMonth.map { dateInMonth -> DayOfWeekConverter.toDayOfWeek(dateInMonth) }
            val value = DayOfWeekValue(selectedValue = frequency.dayOfWeek, defaultValue = frequency.dayOfWeek)
            return OrderSchedule.ByDayOfWeek(
                days = days,
                value = value,
                isClickable = isClickable,
                isOpen = false,
                isDisabled = false,
                isShow = !isProcessing,
                dates = emptyList(),
            )
        }
        is Frequency.ByDaysInMonth -> null
    }
}

fun AutoOrderPattern.toDaysOfMonth(
    datesInMonth: List<Int>,
    orderDetails: UpcomingOrder,
    isClickable: Boolean,
): OrderSchedule.ByDaysInMonth? {
    if (datesInMonth.isEmpty()) return null
    val isProcessing = status == AutoOrderStatus.NOT_ACTIVE && orderDetails.isProcessing
    return when (val frequency = frequency) {
        is Frequency.ByDayOfWeek -> null
        is Frequency.ByDaysInMonth -> {
            // Each offered day is marked both default and selected when the pattern already
            // includes it; for offered days [1, 15, 28] and pattern days [15], only 15 starts
            // selected.
            val values = datesInMonth.map { dateInMonth ->
                val isSelected = frequency.daysOfMonth.contains(dateInMonth)
                DayOfMonthValue(
                    value = dateInMonth,
                    isDefault = isSelected,
                    isSelected = isSelected,
                )
            }
            return OrderSchedule.ByDaysInMonth(
                values = values,
                isClickable = isClickable,
                isOpen = false,
                isDisabled = false,
                isShow = !isProcessing,
                dates = emptyList(),
            )
        }
    }
}

fun toPeriodWeekState(
    pattern: AutoOrderPattern,
    datesInMonth: List<Int>,
    orderDetails: UpcomingOrder,
    isClickable: Boolean,
): OrderSchedule.PeriodWeek? {
    if (datesInMonth.isEmpty()) return null
    val isProcessing = pattern.status == AutoOrderStatus.NOT_ACTIVE && orderDetails.isProcessing
    return when (val frequency = pattern.frequency) {
        is Frequency.ByDayOfWeek -> {
            val value = PeriodWeekValue(
                selectedValue = frequency.periodWeek,
                defaultValue = frequency.periodWeek,
                values = datesInMonth,
            )
            return OrderSchedule.PeriodWeek(
                value = value,
                isClickable = isClickable,
                isOpen = false,
                isShow = !isProcessing,
                isDisabled = false,
                dates = emptyList(),
            )
        }
        is Frequency.ByDaysInMonth -> null
    }
}

fun toTimeIntervalsState(
    pattern: AutoOrderPattern,
    values: List<TimeInterval>,
    orderDetails: UpcomingOrder,
    isClickable: Boolean,
): OrderSchedule.TimeIntervals? {
    if (values.isEmpty()) return null
    val isProcessing = pattern.status == AutoOrderStatus.NOT_ACTIVE && orderDetails.isProcessing
    // Without a courier delivery interval on the order there is nothing to preselect, so no state
    // is built.
    val fromCart = orderDetails.delivery.typeCourier?.timeInterval ?: return null
    // The order's interval is matched by id against the offered list, and the offered instance is
    // used; no match gives null.
    val timeInterval = values.firstOrNull { interval -> interval.id == fromCart.id } ?: return null
    val value = TimeIntervalsValue(
        defaultValue = timeInterval,
        selectedValue = timeInterval,
        values = values,
    )
    return OrderSchedule.TimeIntervals(
        value = value,
        isClickable = isClickable,
        isOpen = false,
        isDisabled = false,
        isShow = !isProcessing,
        dates = emptyList(),
    )
}
