package pickup2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.placemark.ContextStringProvider
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.response.WorkingDayResponse
import ru.teldevex.petshop.network.models.response.WorkingHourResponse

/** A pickup point's open/closed text, built from its weekly hours. */
@RunWith(RobolectricTestRunner::class)
class WorkingStatusFormatterTest {

    private val formatter = WorkingStatusFormatter(
        ContextStringProvider(ApplicationProvider.getApplicationContext<Application>()), GetWorkingDaysTextUseCase()
    )

    @Test
    fun aPointOpenOnlyOnTodaysWeekdayAndClosedForTodayOpensOnTheSameWeekdayNextWeek() {
        val now = LocalDateTime.now()
        // open today only, from midnight to the start of the current hour: closed now, no opening left today
        val week = listOf(WorkingDayResponse(now.dayOfWeek.value - 1, listOf(WorkingHourResponse("00:00", "%02d:00".format(now.hour)))))
        val status = with(formatter) { week.buildStatus() }
        assertFalse(status.isOpened)
        val nextWeek = DateTimeFormatter.ofPattern("d MMMM").withLocale(Locale("ru")).format(now.plusWeeks(1))
        assertEquals("Откроется $nextWeek", status.text)
    }
}
