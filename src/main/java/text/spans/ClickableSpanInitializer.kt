package text.spans

import android.os.SystemClock

/** Initial value of the span click clock: the time the spans were first used. */
internal class ClickableSpanInitializer : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
