/*
 * Draws one image source that fills all the space it is given. When selected is false, a
 * saturation-zero color matrix makes the image grayscale.
 */
package ui.thumbnails

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import app.compose.lambda.ModelText

@Composable
fun showThumbnail(
    thumbnail: String,
    selected: Boolean,
) {
    val modifier = Modifier.fillMaxSize()
    // Grayscale filter for an unselected thumbnail
    val colorMatrix = ColorMatrix()
    // Saturation 0 removes all color, while 1 would leave the colors unchanged. Unlike the pager
    // version, this matrix is rebuilt on every composition.
    colorMatrix.setToSaturation(0f)
    val imageFilter = ColorFilter.colorMatrix(colorMatrix)

    ModelText(
        source = thumbnail,
        modifier = modifier,
        imageFilter = if (selected) null else imageFilter
    )
}
