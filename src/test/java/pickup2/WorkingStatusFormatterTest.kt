package pickup2

import androidx.test.core.app.ApplicationProvider
import app.pickup4.OpenTime
import app.placemark.ContextStringProvider
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.response.WorkingDayResponse
import ru.teldevex.petshop.network.models.response.WorkingHourResponse

/**
 * The stores list's and pickup sheet's open/closed line (#P16): the formatter reads the clock itself, so each
 * schedule is laid around the current hour (skipped in the night hours, where hour - 2 or hour + 3 leaves the day).
 */
@RunWith(RobolectricTestRunner::class)
class WorkingStatusFormatterTest {

    private val formatter = WorkingStatusFormatter(
        ContextStringProvider(ApplicationProvider.getApplicationContext()),
        GetWorkingDaysTextUseCase()
    )
    private val now = LocalDateTime.now()
    private val h = now.hour

    private fun day(dayOfWeek: DayOfWeek, vararg hours: Pair<Int, Int>) = WorkingDayResponse(
        dayOfWeek.value - 1,
        hours.map { (open, close) -> WorkingHourResponse("%02d:00".format(open), "%02d:00".format(close)) }
    )

    private fun status(vararg days: WorkingDayResponse): OpenTime = with(formatter) { days.toList().buildStatus() }

    private fun hour(hour: Int) = "%02d:00".format(hour)

    @Test
    fun openPointTellsWhenItClosesAndWhetherBreaksFollow() {
        assumeTrue(h in 2..20)
        val today = now.dayOfWeek
        assertEquals(OpenTime("Закрыто", true, false), status())
        assertEquals(OpenTime("Открыто до ${hour(h + 1)}", true, true), status(day(today, h - 1 to h + 1)))
        assertEquals(
            "Открыто до ${hour(h + 1)}, затем перерыв",
            status(day(today, h - 1 to h + 1, h + 2 to h + 3)).text
        )
        assertEquals(
            "Открыто до ${hour(h + 1)}, затем перерывы",
            status(day(today, h - 1 to h + 1, h + 1 to h + 2, h + 2 to h + 3)).text
        )
        // In the last interval no break follows
        val last = status(day(today, h - 2 to h - 1, h to h + 1))
        assertTrue(last.text, last.isOpened && last.text.matches(Regex("Открыто до \\d\\d:00")))
    }

    @Test
    fun closedPointTellsWhenItOpensTodayTomorrowOrOnALaterDateWrappingTheWeek() {
        assumeTrue(h in 2..20)
        val today = now.dayOfWeek
        val dated = DateTimeFormatter.ofPattern("d MMMM").withLocale(Locale("ru"))
        assertEquals(OpenTime("Откроется в ${hour(h + 1)}", false, true), status(day(today, h + 1 to h + 2)))
        assertEquals(
            OpenTime("Откроется завтра", false, true),
            status(day(today, h - 2 to h - 1), day(today.plus(1), 9 to 18))
        )
        assertEquals(
            "Откроется ${dated.format(now.plusDays(2))}",
            status(day(today.plus(2), 9 to 18), day(today.plus(4), 9 to 18)).text
        )
        // Only yesterday's weekday works: the next opening is six days ahead
        assertEquals("Откроется ${dated.format(now.plusDays(6))}", status(day(today.minus(1), 9 to 18)).text)
    }
}
