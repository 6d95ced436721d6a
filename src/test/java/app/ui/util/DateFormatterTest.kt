/*
 * Checks DateFormatter's Russian output: a full month name in genitive case, a short month with no
 * dot, a two-letter weekday, and a week list that starts on Monday.
 */
package app.ui.util

import app.ui.view.DateFormatStyle
import checkout.model.DeliveryDate
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class DateFormatterTest {

    @Test
    fun russianDatesTakeGenitiveMonthsWithoutDotsAndWeeksStartOnMonday() {
        // The chosen day is a Monday, so the short weekday style gives "пн".
        val date = DeliveryDate(LocalDate.of(2027, 1, 11))
        assertEquals("11 января", DateFormatter.formatDate(date))
        assertEquals("11 янв", DateFormatter.format(date, DateFormatStyle.SHORT_MONTH_WITH_DAY))
        assertEquals("пн", DateFormatter.formatWithStyle(date, DateFormatStyle.SHORT_DAY_OF_WEEK))
        assertEquals(listOf("пн", "вт", "ср", "чт", "пт", "сб", "вс"), DateFormatter.getWeekDayNames())
    }
}
