/*
 * Turns a weekly pickup schedule into an OpenTime status text for the current moment. The
 * buildStatus extension maps each response day to a DayOfWeek with parsed open and close times. It
 * then decides from the current hour whether one of today's intervals is running. From that it
 * picks a string resource: the closing time, an opening later today, tomorrow, or a formatted
 * date. All texts come from the injected ContextStringProvider.
 */
package pickup2

import app.R
import app.pickup4.OpenTime
import app.placemark.ContextStringProvider
import app.utils.formatLocalTime
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.math.abs
import ru.teldevex.petshop.network.models.response.WorkingDayResponse

open class WorkingStatusFormatter(
	val resourceManager: ContextStringProvider,
	val getWorkingDaysTextUseCase: GetWorkingDaysTextUseCase
) {
	/**
	 * This fixed Russian locale is used only to render month names in the "d MMMM" date.
	 */
	val locale = Locale("ru")

	fun List<WorkingDayResponse>.buildStatus(): OpenTime {
		// With no schedule, the closed text is returned and isOpened is false.
		if (isEmpty()) {
			val openTime = resourceManager.getString(R.string.pickup_close)
			return OpenTime(openTime, isOpened = false, false) // hasTimeGap = false
		}

		val map = mutableMapOf<DayOfWeek, List<Pair<LocalTime, LocalTime>>>()

		// DayOfWeek.of is 1-based, so day 0 becomes MONDAY and day 6 SUNDAY, while day 7 throws. A
		// repeated day overwrites the earlier entry, and LocalTime.parse throws on text that isn't
		// an ISO local time.
		forEach { dayOfWeek ->
			map[DayOfWeek.of(dayOfWeek.day + 1)] = dayOfWeek.hours.map {
				val open = LocalTime.parse(it.open)
				val close = LocalTime.parse(it.close)
				Pair(open, close)
			}
		}

		val now = LocalDateTime.now()
		val openTime: String
		// Only hours are compared, and the end hour is exclusive: for a 10:00–14:00 interval,
		// 13:59 is open and 14:00 is not, and the minutes of each bound are ignored.
		val isOpened = map[now.dayOfWeek]?.any { now.hour >= it.first.hour && now.hour < it.second.hour } ?: false

		if (isOpened) {
			val workIntervals = map.getValue(now.dayOfWeek)
			val multiIntervals = workIntervals.size > 1
			val currentIntervalEnd = workIntervals.first { now.hour >= it.first.hour && now.hour < it.second.hour }.second

			val upcomingIntervals = workIntervals.mapIndexed { index, interval -> Pair(index, interval.second) }

			// This is the index of the first interval ending after the current hour. With 10–14
			// and 15–20 at 11:00 it is 0, below lastIndex 1, and two intervals select the
			// after-break text.
			val indexNextClosedTime = upcomingIntervals.first { now.hour < it.second.hour }.first
			val lastIntervalIndex = workIntervals.lastIndex
			val formattedTime = currentIntervalEnd.formatLocalTime()
			openTime = when {
				// The shown time is the end of the current interval.
				multiIntervals && indexNextClosedTime < lastIntervalIndex && workIntervals.size == 2 ->
					resourceManager.getString(R.string.pickup_close_ending_midnight_after_break, formattedTime)

				multiIntervals && indexNextClosedTime < lastIntervalIndex && workIntervals.size > 2 ->
					resourceManager.getString(R.string.pickup_close_ending_midnight_after_breaks, formattedTime)

				else ->
					resourceManager.getString(R.string.pickup_close_ending_midnight, formattedTime)

			}
		} else {
			// Finds the nearest opening later today, measured in whole hours; the LocalTime is
			// then passed as the format argument.
			val timeIsClose = map[now.dayOfWeek]?.map { it.first }
				?.filter { it.hour > now.hour }
				?.minByOrNull { abs(now.hour - it.hour) }

			if (timeIsClose != null) {
				openTime = resourceManager.getString(R.string.pickup_open_soon, timeIsClose)
			} else {
				val nextDay = when {
					// Picks the first later weekday in map order, else wraps to an earlier one or
					// to today's weekday next week.
					map.keys.any { it.value > now.dayOfWeek.value } -> map.keys.first { it.value > now.dayOfWeek.value }
					else -> map.keys.first { it.value <= now.dayOfWeek.value }
				}
				// next() always moves strictly past today, so when the chosen weekday is today's,
				// the date lands seven days ahead.
				val date = now.with(TemporalAdjusters.next(nextDay))
				// A day-of-year gap of 1 shows the tomorrow text. Any other gap, such as 3 days,
				// shows a day-and-month date.
				when (date.dayOfYear - now.dayOfYear) {
					1 -> openTime = resourceManager.getString(R.string.pickup_open_slot_tomorrow)
					else -> {
						val formatter = DateTimeFormatter.ofPattern("d MMMM").withLocale(locale)
						val formattedDate = formatter.format(date)
						openTime = resourceManager.getString(R.string.pickup_open_slot_date, formattedDate)
					}
				}
			}
		}
		// hasTimeGap is true whenever a schedule exists and false only in the empty case above.
		return OpenTime(openTime, isOpened = isOpened, true)
	}
}
