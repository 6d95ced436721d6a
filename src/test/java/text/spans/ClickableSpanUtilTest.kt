/*
 * Checks the setClickableSpan extension: only the first occurrence of the target text gets a
 * ClickableSpan, a click that comes too soon after the previous one is dropped, and a missing
 * target adds no span at all.
 */
package text.spans

import android.text.style.ClickableSpan
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickableSpanUtilTest {

    @Test
    fun onlyTheFirstMatchIsClickableAndFastRepeatsAreDropped() {
        var clicks = 0
        // "Условия" is 7 characters, so the single span covers 0 until 7, and the second
        // occurrence at 18 gets none.
        val text = "Условия и ещё раз Условия".setClickableSpan("Условия", { clicks++ })
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(0, text.getSpanStart(spans[0]))
        assertEquals(7, text.getSpanEnd(spans[0]))

        val widget = View(ApplicationProvider.getApplicationContext())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        spans[0].onClick(widget)
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        spans[0].onClick(widget)
        assertEquals(1, clicks)
        // The click 100 ms after the first was dropped, and the one 600 ms after it counts, so the
        // cut-off lies between the two.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        spans[0].onClick(widget)
        assertEquals(2, clicks)
    }

    @Test
    fun missingSubstringLeavesTheTextUnstyled() {
        val text = "Без ссылки".setClickableSpan("условия", {})
        assertTrue(text.getSpans(0, text.length, Any::class.java).isEmpty())
    }
}
