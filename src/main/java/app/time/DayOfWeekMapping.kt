package app.time

import app.format.DayOfWeekConverter
import java.time.DayOfWeek

/** The server's weekday number (1 = Monday ... 7 = Sunday, ISO; Sunday also 0, as the app sends it) as a DayOfWeek. */
fun Int.toDayOfWeek(): DayOfWeek = DayOfWeekConverter.toDayOfWeek(this)
