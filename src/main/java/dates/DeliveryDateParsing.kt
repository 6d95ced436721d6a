package dates

import java.time.LocalDate

/** The calendar day of a server date ("yyyy-MM-dd", alone or followed by a time and offset). */
fun String.toDeliveryDate(): LocalDate = LocalDate.parse(take(10))
