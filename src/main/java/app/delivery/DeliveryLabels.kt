package app.delivery

import X9.b_2
import android.content.Context
import app.ui.util.DateFormatter
import checkout.model.DateItem
import checkout.model.TimeInterval
import ru.teldevex.petshop.network.models.type.DeliveryType

internal fun formatDateLabel(
    date: b_2,
    context: Context,
): String = when {
    DateFormatter.isToday(date) ->
        context.getString(R.string.today).lowercase()

    DateFormatter.isTomorrow(date) ->
        context.getString(R.string.tomorrow).lowercase()

    else -> buildString {
        append(date.q())
        // A no-break space keeps the day number and month name on one line.
        append("\u00A0")
        append(DateFormatter.monthName(date))
    }
}

internal fun deliveryTypeLabel(
    type: DeliveryType?,
    context: Context,
): String = when (type) {
    // A missing type is labelled as courier.
    null, DeliveryType.COURIER ->
        context.getString(R.string.slot_courier)
    DeliveryType.PICKUP ->
        context.getString(R.string.slot_pickup)
}

internal fun buildDeliveryLabel(
    type: DeliveryType?,
    date: b_2?,
    context: Context,
    interval: TimeInterval?,
    pickupDates: List<DateItem>?,
): String = when {
    // Any pickup dates plus a chosen date give type and that date; the interval is then ignored.
    !pickupDates.isNullOrEmpty() && date != null -> {
        val typeLabel = deliveryTypeLabel(type, context)
        val dateLabel = formatDateLabel(date, context)
        "$typeLabel $dateLabel"
    }

    // Without pickup dates an interval gives a range, e.g. "5-7 <month>" within one month, or both
    // months spelled out across months.
    pickupDates.isNullOrEmpty() && interval != null -> {
        val typeLabel = deliveryTypeLabel(type, context)
        val start = interval.startTime
        val end = interval.endTime
        val dateLabel = when {
            // A one-day interval reads like a single date, so "today" and "tomorrow" still apply.
            start == end -> formatDateLabel(start, context)
            // same month of year: the month name is written once
            start.b.F().c(start.a) == end.b.F().c(end.a) -> {
                "${start.q()}-${end.q()}" +
                        "\u00A0" +
                        DateFormatter.monthName(end)
            }
            else -> {
                "${start.q()}\u00A0${DateFormatter.monthName(start)}" +
                        " – " +
                        "${end.q()}\u00A0${DateFormatter.monthName(end)}"
            }
        }
        "$typeLabel $dateLabel"
    }

    pickupDates.isNullOrEmpty() -> {
        deliveryTypeLabel(type, context)
    }

    else -> {
        // Pickup dates with no selected one fall back to the bare type label.
        val selectedDate = pickupDates.firstOrNull { it.isAvailable }?.date
            ?: return deliveryTypeLabel(type, context)
        val dateLabel = buildString {
            append(selectedDate.q())
            append("\u00A0")
            append(DateFormatter.monthName(selectedDate))
        }
        context.getString(R.string.pickup_at_format, dateLabel)
    }
}
