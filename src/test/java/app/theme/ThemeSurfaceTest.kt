/*
 * Checks that LocalDimensions has no default outside ThemeSurface, reading it there throws
 * IllegalStateException. Inside the surface, AppTheme must give 16 dp for sizeDp16, the light
 * scheme's primary text color as content color, and 20 for the title font size.
 */
package app.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeSurfaceTest {

    @get:Rule
    val host = ComposeHost()

    @Test
    fun themeSurfaceProvidesTokensThatHaveNoDefaultOutsideIt() {
        var padding = 0.dp
        var contentColor = Color.Unspecified
        var titleSize = 0f
        // Stays null only if reading outside the surface succeeds, which the assert below rejects.
        var outside: Throwable? = null
        // The values are captured into vars during composition and checked only after waitForIdle.
        host.compose.setContent {
            outside = runCatching { LocalDimensions.current }.exceptionOrNull()
            ThemeSurface(isDark = false, useSystemBars = false) {
                padding = AppTheme.dimensions.sizeDp16
                contentColor = LocalContentColor.current
                titleSize = AppTheme.typography.title.fontSize.value
            }
        }
        host.compose.waitForIdle()
        assertTrue(outside is IllegalStateException)
        assertEquals(16.dp, padding)
        assertEquals(ColorSchemes.lightColors.text.primary, contentColor)
        // fontSize.value is the bare number without its unit.
        assertEquals(20f, titleSize)
    }
}
