package weekdays

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** A weekday number (1 = Monday .. 7 = Sunday) as the weekday's Russian name, e.g. "понедельник". */
fun Int.toDayOfWeekName(): String = DayOfWeek.of(this).getDisplayName(TextStyle.FULL, Locale("ru"))
