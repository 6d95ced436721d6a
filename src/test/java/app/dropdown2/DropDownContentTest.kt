/*
 * Checks DropDownContent inside the app theme. The header is always shown, and the content only
 * while expanded is true. The header lambda receives an angle that is 90 when collapsed and -90
 * when expanded. The expanded flag is Compose state, so changing it recomposes the content.
 */
package app.dropdown2

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import app.theme.ThemeSurface
import app.theme.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DropDownContentTest {

    @get:Rule
    val host = ComposeHost()
    /**
     * A getter, so each use reads the compose rule held by the host rule.
     */
    private val rule get() = host.compose

    @Test
    fun contentShowsOnlyWhileExpandedAndHeaderArrowTurns() {
        var expanded by mutableStateOf(false)
        // A plain variable, overwritten by each header call, so it holds the angle from the latest
        // composition.
        var angle = 0f
        rule.setContent {
            ThemeSurface(isDark = false, useSystemBars = false) {
                DropDownContent(
                    modifier = Modifier,
                    expanded = expanded,
                    header = { angle = it; Text("Частота") },
                    content = { Text("Раз в неделю") }
                )
            }
        }
        rule.onAllNodesWithText("Частота").assertCountEquals(1)
        rule.onAllNodesWithText("Раз в неделю").assertCountEquals(0)
        assertEquals(90f, angle)

        expanded = true
        // Waits until the change to expanded has been composed before nodes and angle are read.
        rule.waitForIdle()
        rule.onAllNodesWithText("Раз в неделю").assertCountEquals(1)
        assertEquals(-90f, angle)
    }
}
