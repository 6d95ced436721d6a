/*
 * Runs two 3-second TickCountDownTimers on Robolectric's main looper, cancelling one right after
 * start, then advances the looper to check the tick texts, the finish call and formatTime.
 */
package app.core

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TickCountDownTimerTest {

    @Test
    fun ticksSecondsLeftThenFinishesAndACancelledTimerStaysSilent() {
        val events = mutableListOf<String>()
        TickCountDownTimer(3, { events += TickCountDownTimer.formatTime(it) }, { events += "done" }).start()
        val cancelled = TickCountDownTimer(3, { }, { events += "cancelled finished" })
        cancelled.start()
        cancelled.cancel()

        // Idling the main looper for 5 seconds, longer than the 3-second count, runs every posted
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(listOf("00:03", "00:02", "00:01", "done"), events)
        // Example: 75 seconds is 1 minute 15 seconds.
        assertEquals("01:15", TickCountDownTimer.formatTime(75))
    }
}
