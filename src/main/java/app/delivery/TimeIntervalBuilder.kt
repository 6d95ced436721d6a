package app.delivery

import android.content.Context
import app.selectitem.SelectionItem
import app.ui.util.DateFormatter
import ca.a_2
import checkout.model.TimeInterval
import ru.teldevex.petshop.network.models.response.TimeIntervalScenarioResponse
import java.util.Comparator
import java.util.TreeMap

internal val timeFormat = a_2.a("H:m")

internal fun buildTimeIntervals(
  orders: List<TimeIntervalScenarioResponse>,
  context: Context,
  selectedId: Int?,
): ArrayList<SelectionItem> {
  // intervals that compare equal share one entry; the last order id is kept
  val intervals = TreeMap<TimeInterval, Int>(Comparator(TimeIntervalComparator::compareTimeIntervals))
  // Later orders overwrite the id of an equal earlier interval.
  for (order in orders) {
    intervals[
      TimeInterval(
        id = order.id,
        startTime = timeFormat.a(order.from),
        endTime = timeFormat.a(order.to),
      )
    ] = order.id
  }
  // The TreeMap yields items sorted by start, then end.
  return intervals.toIntervalItems(selectedId, context)
}

fun TreeMap<TimeInterval, Int>.toIntervalItems(
  selectedId: Int?,
  context: Context,
): ArrayList<SelectionItem> = toList().mapTo(ArrayList()) { (interval, orderId) ->
    val start = DateFormatter.formatTime(interval.startTime)
    val end = DateFormatter.formatTime(interval.endTime)
    val label = context.getString(
      R.string.time_range_format,
      start,
      end,
    )
    SelectionItem(
      value = label,
      id = orderId,
      isChecked = selectedId != null && orderId == selectedId,
    )
  }
