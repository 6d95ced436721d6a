/*
 * Checks the Logger's filtering through Robolectric's ShadowLog. A message is written only while
 * the logger is enabled and its level reaches the tree's level, and a message with a null tag goes
 * out under GENERAL.
 */
package app.log

import android.app.Application
import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerTest {

    @After
    fun reset() {
        // Logger state is global, so each test leaves it disabled and without a tree.
        Logger.tree = null
        Logger.isDisabled = true
    }

    private fun logged() = ShadowLog.getLogsForTag("Tag").map { it.type to it.msg }

    @Test
    fun dropsMessagesBelowTheTreeLevelAndWhileDisabled() {
        // App.onCreate of an earlier test may have switched the logger on.
        Logger.isDisabled = true
        Logger.tree = LogcatTree(3)
        // Logged while still disabled, so it must not appear despite its high level.
        Logger.selfLogger.log(5, "before set-up", "Tag", null)
        Logger.isDisabled = false
        // Level 2 is below the tree's level 3 and is dropped. Level 3 passes.
        Logger.selfLogger.log(2, "debug", "Tag", null)
        Logger.selfLogger.log(3, "info", "Tag", null)
        Logger.selfLogger.log(5, "error", null, null)

        // Levels 3 and 5 come out as Log.INFO and Log.ERROR.
        assertEquals(listOf(Log.INFO to "info"), logged())
        assertEquals(listOf(Log.ERROR to "error"), ShadowLog.getLogsForTag("GENERAL").map { it.type to it.msg })
    }
}
