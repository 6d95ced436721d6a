/*
 * Draws a shimmering placeholder box whose size comes only from the caller's modifier, since the
 * Spacer has no content of its own.
 */
package ui.placeholder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.theme.Colors
import app.theme.LocalColors
import app.theme.LocalShapes
import app.theme.Shapes
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
fun Placeholder(modifier: Modifier) {
        // Clipping first rounds the corners with the theme's 8dp shape, so the box still shows
        // rounded corners even though placeholder is given RectangleShape.
        val clipped = modifier.clip((LocalShapes.current as Shapes).roundedCorner8dp)
        val colorsLocal = LocalColors
        val color = (colorsLocal.current as Colors).shimmer.main
        val highlightColor = (colorsLocal.current as Colors).shimmer.highlight
        val value = PlaceholderDefaults.shimmerAnimationSpec
        // 0.6f is the progress point at which the shimmer highlight reaches full alpha.
        val spec = PlaceholderHighlight.shimmer(highlightColor, value, 0.6f)
        val shape = RectangleShape
        // visible is fixed to true, so this composable always shows the placeholder.
        Spacer(clipped.placeholder(visible = true, color = color, shape = shape, highlight = spec))
}
