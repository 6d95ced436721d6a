/*
 * Wraps screen content in the app theme. It picks a palette from isDark and builds a Dimensions
 * from the current density and configuration. It can also color the system bars. It then provides
 * the palette, typography, dimensions, shapes, content color and selection colors as composition
 * locals around a Box that paints the background.
 */
package app.theme

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.theme.CompositionLocals.LocalColorScheme
import app.theme.CompositionLocals.LocalDimensions
import app.theme.CompositionLocals.LocalIndication
import app.theme.CompositionLocals.LocalTextStyle
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * isDark defaults to whether the configuration's night-mode bits equal UI_MODE_NIGHT_YES, so the
 * system setting decides unless the caller passes a value.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ThemeSurface(
    isDark: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES,
    useSystemBars: Boolean = true,
    tintedBackground: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    val colorScheme = when {
        isDark -> ColorSchemes.darkColors
        else -> ColorSchemes.lightColors
    }

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val dimensions = Dimensions(density, configuration)

    if (useSystemBars) {
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after each successful composition, so the bar color follows theme
        // switches. It sets colorScheme.background on both the status bar and the navigation bar.
        SideEffect {
            systemUiController.setSystemBarsColor(color = colorScheme.background)
        }
    }

    // The selection colors use text.accent for the handles and the same color at alpha 0.5 behind
    // selected text. LocalContentColor makes text.primary the default color for Material3 text and
    // icons.
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalIndication provides typography,
        LocalDimensions provides dimensions,
        LocalTextStyle provides ShapeDefaults.shapes,
        LocalContentColor provides colorScheme.text.primary,
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = colorScheme.text.accent,
            backgroundColor = colorScheme.text.accent.copy(alpha = 0.5f)
        ),
    ) {
        // Reads LocalColorScheme.current inside the provider, so it gets the palette just
        // provided; when tintedBackground is false the Box stays transparent. testTagsAsResourceId
        // exposes testTag values as resource ids to UI Automator.
        Box(
            modifier = Modifier
                .background(if (tintedBackground) LocalColorScheme.current.background else Color.Transparent)
                .semantics { testTagsAsResourceId = true }
        ) {
            // Runs in the Box's scope, so content can use BoxScope modifiers such as align.
            content()
        }
    }
}
