/*
 * Draws a square box filled with the theme's background colour, with a loading indicator centred
 * in it; both sizes come from the theme's dimensions.
 */
package app.screen.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.CompositionLocals.LocalColorScheme
import app.theme.CompositionLocals.LocalDimensions
import app.ui.loading.LoadingIndicator

@Composable
fun ScreenBox() = Box(
    Modifier
        .size(LocalDimensions.current.sizeDp44)
        .background(LocalColorScheme.current.background, RectangleShape),
    contentAlignment = Alignment.Center,
) {
    // The indicator takes its own size from the theme, and the box's contentAlignment centres it.
    LoadingIndicator(Modifier.size(LocalDimensions.current.indicatorSize))
}
