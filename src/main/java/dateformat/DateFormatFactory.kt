package dateformat

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/** Joda formatters by pattern, under the names the code calls. */
object DateFormatFactory {
    fun create(pattern: String): DateTimeFormatter = DateTimeFormat.forPattern(pattern)

    fun forPattern(pattern: String): DateTimeFormatter = DateTimeFormat.forPattern(pattern)
}
