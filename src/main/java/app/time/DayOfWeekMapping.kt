package app.time

import java.time.DayOfWeek

/** The server's weekday number (1 = Monday ... 7 = Sunday, ISO) as a DayOfWeek. */
fun Int.toDayOfWeek(): DayOfWeek = DayOfWeek.of(this)
