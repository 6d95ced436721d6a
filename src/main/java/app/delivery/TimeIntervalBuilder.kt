/*
 * Turns time-interval responses into sorted, de-duplicated selection items. The from and to
 * strings are parsed into TimeOfDay and used as TreeMap keys ordered by TimeIntervalComparator.
 * Each surviving entry becomes a SelectionItem whose title is a formatted time range.
 */
package app.delivery

import android.content.Context
import app.selectitem.SelectionItem
import app.ui.util.DateFormatter
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalTime
import ru.teldevex.petshop.R
import time.TimeOfDay
import checkout.model.TimeInterval
import ru.teldevex.petshop.network.models.response.TimeIntervalScenarioResponse
import java.util.Comparator
import java.util.TreeMap

/**
 * Single-digit fields are accepted, so "9:5" parses as 9:05. Joda throws IllegalArgumentException
 * on text that does not match.
 */
internal val timeFormat = DateTimeFormat.forPattern("H:m")

private fun String.toTimeOfDay() = timeFormat.parseLocalTime(this).let { TimeOfDay(it.hourOfDay, it.minuteOfHour) }

/**
 * Today's date is attached only so DateFormatter.formatTime gets a DateTime.
 */
private fun TimeOfDay.toDateTime() = LocalTime(hour, minute).toDateTimeToday()

internal fun buildTimeIntervals(
  orders: List<TimeIntervalScenarioResponse>,
  context: Context,
  selectedId: Int?,
): ArrayList<SelectionItem> {
  // intervals that compare equal share one entry; the last order id is kept
  val intervals = TreeMap<TimeInterval, Int>(Comparator(TimeIntervalComparator::compareTimeIntervals))
  // On a repeated interval the map keeps the first key object but replaces its value.
  for (order in orders) {
    intervals[
      TimeInterval(
        id = order.id,
        from = order.from.toTimeOfDay(),
        to = order.to.toTimeOfDay(),
      )
    ] = order.id
  }
  // Items come out in ascending order of start time, then end time.
  return intervals.toIntervalItems(selectedId, context)
}

fun TreeMap<TimeInterval, Int>.toIntervalItems(
  selectedId: Int?,
  context: Context,
): ArrayList<SelectionItem> = toList().mapTo(ArrayList()) { (interval, orderId) ->
    val start = DateFormatter.formatTime(interval.from.toDateTime())
    val end = DateFormatter.formatTime(interval.to.toDateTime())
    val label = context.getString(
      R.string.time_range_format,
      start,
      end,
    )
    // A selected id that was replaced by a later duplicate is never marked as selected.
    SelectionItem(
      title = label,
      id = orderId,
      isSelected = selectedId != null && orderId == selectedId,
    )
  }
