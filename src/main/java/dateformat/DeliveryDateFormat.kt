package dateformat

import dates.DeliveryDate
import java.time.format.DateTimeFormatter
import java.util.Locale

private val DAY_AND_MONTH = DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))

/** A delivery day as the screens show it: day and month, e.g. "15 июня". */
fun DeliveryDate.toDateFormat(): String = date.format(DAY_AND_MONTH)
