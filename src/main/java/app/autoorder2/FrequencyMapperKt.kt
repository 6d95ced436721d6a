/*
 * Builds a Frequency from response items: a PERIOD_WEEK value and a DAY_WEEK value together give a
 * weekly schedule, otherwise DAY_MONTH values give a monthly one.
 */
package app.autoorder2

import app.time.toDayOfWeek
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.FrequencyType

fun List<FrequencyResponse>.toFrequency(): Frequency {
  val periodWeek = this.find { it.type == FrequencyType.PERIOD_WEEK }?.value
  val dayWeek = this.find { it.type == FrequencyType.DAY_WEEK }?.value
  // One weekly value without the other, such as PERIOD_WEEK 2 alone, throws; find takes only the
  // first item of each type.
  if (periodWeek != null && dayWeek == null ||
    periodWeek == null && dayWeek != null) {
    throw IllegalStateException("Incorrect periodWeek/dayWeek items in frequency list")
  } else if (periodWeek != null && dayWeek != null) {
    return Frequency.ByDayOfWeek(
      dayOfWeek = dayWeek.toDayOfWeek(),
      periodWeek = periodWeek
    )
  } else {
    // DAY_MONTH values 15, 1, 15 become [1, 15].
    val daysOfMonth: List<Int> = this
      .filter { it.type == FrequencyType.DAY_MONTH }
      .mapNotNull { it.value }
      .distinct()
      .sorted()

    if (daysOfMonth.isEmpty()) {
      throw IllegalStateException("Frequency list can't be empty")
    }

    return Frequency.ByDaysInMonth(daysOfMonth)
  }
}
