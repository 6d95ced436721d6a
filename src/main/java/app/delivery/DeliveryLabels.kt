/*
 * Builds the short delivery labels the checkout shows, from the delivery type, a single date or a
 * date interval, and the list of pickup dates, using Android string resources and DateFormatter.
 * buildDeliveryLabel picks one of four cases, checked in order, and uses deliveryTypeLabel and
 * formatDateLabel for the parts.
 */
package app.delivery

import checkout.model.DeliveryDate
import org.joda.time.DateTime
import ru.teldevex.petshop.R
import android.content.Context
import app.ui.util.DateFormatter
import checkout.model.DateItem
import checkout.model.DateInterval
import ru.teldevex.petshop.network.models.type.DeliveryType

/**
 * Only year, month and day are copied, at midnight, so DateFormatter can compare or format the
 * date with no time of day.
 */
private fun DeliveryDate.dateTime() = DateTime(date.year, date.monthValue, date.dayOfMonth, 0, 0)

internal fun formatDateLabel(
    date: DeliveryDate,
    context: Context,
): String = when {
    // Today and tomorrow take priority over the numeric day-and-month form.
    DateFormatter.isToday(date.dateTime()) ->
        context.getString(R.string.today).lowercase()

    DateFormatter.isTomorrow(date.dateTime()) ->
        context.getString(R.string.tomorrow).lowercase()

    else -> buildString {
        append(date.date.dayOfMonth)
        // A non-breaking space keeps the day and the month name on one line.
        append("\u00A0")
        append(DateFormatter.monthName(date.dateTime()))
    }
}

internal fun deliveryTypeLabel(
    type: DeliveryType?,
    context: Context,
): String = when (type) {
    // A missing type gets the courier label.
    null, DeliveryType.COURIER ->
        context.getString(R.string.slot_courier)
    DeliveryType.PICKUP ->
        context.getString(R.string.slot_pickup)
}

internal fun buildDeliveryLabel(
    type: DeliveryType?,
    date: DeliveryDate?,
    context: Context,
    interval: DateInterval?,
    pickupDates: List<DateItem>?,
): String = when {
    // Pickup dates are present and a date is given, so the label is the type plus one date.
    !pickupDates.isNullOrEmpty() && date != null -> {
        val typeLabel = deliveryTypeLabel(type, context)
        val dateLabel = formatDateLabel(date, context)
        "$typeLabel $dateLabel"
    }

    // Example: an interval from the 30th of one month to the 2nd of the next gives "30 <month> – 2
    // <month>". The 3rd to the 5th of the same month gives "3-5 <month>".
    pickupDates.isNullOrEmpty() && interval != null -> {
        val typeLabel = deliveryTypeLabel(type, context)
        val start = interval.startTime
        val end = interval.endTime
        val dateLabel = when {
            // Equal ends reduce to one date, which can still become today or tomorrow.
            start == end -> formatDateLabel(start, context)
            // same month of year: the month name is written once
            start.date.monthValue == end.date.monthValue -> {
                "${start.date.dayOfMonth}-${end.date.dayOfMonth}" +
                        "\u00A0" +
                        DateFormatter.monthName(end.dateTime())
            }
            else -> {
                "${start.date.dayOfMonth}\u00A0${DateFormatter.monthName(start.dateTime())}" +
                        " – " +
                        "${end.date.dayOfMonth}\u00A0${DateFormatter.monthName(end.dateTime())}"
            }
        }
        "$typeLabel $dateLabel"
    }

    // There are no pickup dates and no interval, so only the type is shown.
    pickupDates.isNullOrEmpty() -> {
        deliveryTypeLabel(type, context)
    }

    else -> {
        // This case is reached only with non-empty pickup dates and a null date. The first
        // selected item wins. If none is selected, the `return` leaves buildDeliveryLabel with the
        // bare type label.
        val selectedDate = pickupDates.firstOrNull { it.isSelected }?.date
            ?: return deliveryTypeLabel(type, context)
        // Unlike formatDateLabel, this form never becomes today or tomorrow.
        val dateLabel = buildString {
            append(selectedDate.date.dayOfMonth)
            append("\u00A0")
            append(DateFormatter.monthName(selectedDate.dateTime()))
        }
        context.getString(R.string.pickup_at_format, dateLabel)
    }
}
