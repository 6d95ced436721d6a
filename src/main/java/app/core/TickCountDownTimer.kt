package app.core

import android.os.CountDownTimer
import java.util.Locale

/**
 * Counts down [totalTimeToCountdown] seconds on the main thread: [onTick] gets the seconds left
 * once a second (the first tick right at start), [onFinish] runs at zero. Nothing runs before
 * start() or after cancel().
 */
class TickCountDownTimer(
    totalTimeToCountdown: Int,
    private val onTick: (Int) -> Unit,
    private val onFinish: () -> Unit,
) {

    private val timer = object : CountDownTimer(totalTimeToCountdown * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounded up, so 59.4 s left shows as 60 and the last tick before the finish as 1.
            this@TickCountDownTimer.onTick(((millisUntilFinished + 999) / 1000).toInt())
        }

        override fun onFinish() {
            this@TickCountDownTimer.onFinish()
        }
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }

    companion object {
        /**
         * Seconds as "mm:ss": 75 is "01:15".
         */
        fun formatTime(seconds: Int): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
