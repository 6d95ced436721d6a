/*
 * Draws a full-width strip filled with the theme background colour and cut to the decorationBottom
 * shape, with a height of sizeDp12. The caller's modifier comes first in the chain, so any padding
 * it adds sits outside the painted strip.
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
fun AppBarBanner(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth()
            .background(CompositionLocals.colors.current.background, CompositionLocals.shapes.current.decorationBottom)
            .clip(CompositionLocals.shapes.current.decorationBottom)
            .height(CompositionLocals.dimensions.current.sizeDp12))
}
