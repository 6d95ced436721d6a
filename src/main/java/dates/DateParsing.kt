package dates

import java.time.OffsetDateTime
import java.util.Date

/** A server date-time ("yyyy-MM-dd'T'HH:mm:ss" with its offset) as a Date. */
fun parseDate(date: String): Date = Date.from(OffsetDateTime.parse(date).toInstant())
