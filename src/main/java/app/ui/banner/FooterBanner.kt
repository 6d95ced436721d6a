/*
 * Draws a full-width strip in the theme background colour shaped by decorationTop, with a height
 * of sizeDp14. The caller's modifier is applied before the strip's own width, fill and height.
 */
package app.ui.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.CompositionLocals

@Composable
fun FooterBanner(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth()
            .background(CompositionLocals.colors.current.background, CompositionLocals.shapes.current.decorationTop)
            .clip(CompositionLocals.shapes.current.decorationTop)
            .height(CompositionLocals.dimensions.current.sizeDp14)
    )
}
