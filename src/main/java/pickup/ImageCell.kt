/*
 * Draws one fixed-size tile with a rounded border that shows a single image, named by its string
 * key and cropped to fill the tile. A tap anywhere on the tile calls the caller's onClick.
 */
package pickup

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.compose.lambda.ModelText
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes

@Composable
fun ImageCell(image: String, onClick: () -> Unit) {
    val dimensions = LocalDimensions.current
    val colors = LocalColorScheme.current
    val shapes = LocalShapes.current
    // The clip comes before clickable, so the press indication is cut to the same rounded shape as
    // the border.
    Box(
        modifier = Modifier
            .size(dimensions.sizeDp189, dimensions.sizeDp122)
            .border(
                width = dimensions.sizeDp1,
                color = colors.linesAndBackground.line,
                shape = shapes.roundedCorner8dp
            )
            .clip(shapes.roundedCorner8dp)
            .clickable(enabled = true, onClick = onClick)
    ){
        // Crop fills the whole tile and trims the edges of any image whose aspect ratio differs
        // from the tile's.
        ModelText(
            image,
            modifier = Modifier
                .clip(shapes.roundedCorner8dp)
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

    }
}
