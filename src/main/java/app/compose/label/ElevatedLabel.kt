/*
 * Draws a small text badge on a coloured, rounded surface that casts a shadow.
 */
package app.compose.label

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.LocalShapes

/** A small raised label (the product images' count, app.petshop.bonuses ProductImageRow): [text] on [color], with a shadow. */
@Composable
fun ElevatedLabel(color: Color, modifier: Modifier, text: String, style: TextStyle, elevation: Dp, contentPadding: PaddingValues) {
    // The shape comes from the theme's small rounded corner; shadowElevation adds only a shadow
    // and leaves the given colour untinted.
    Surface(modifier = modifier, shape = LocalShapes.current.smallRoundedCorner, color = color, shadowElevation = elevation) {
        // contentPadding sits inside the surface, so the badge grows around the text; the caller's
        // modifier places or sizes the surface itself.
        Text(text = text, style = style, modifier = Modifier.padding(contentPadding))
    }
}
