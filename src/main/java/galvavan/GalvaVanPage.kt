package galvavan

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import app.compose.lambda.ModelText
import kotlin.math.abs

/** Drag distance (px) at which a page has faded out completely. */
private const val FADE_DISTANCE = 600f

/**
 * One full-screen photo of the viewer (GalvaVanScreenContent's pager page): pinch to zoom (1x..4x); a vertical drag
 * at 1x moves the photo and fades it, reporting the new opacity through onAlphaChange (the thumbnails and background
 * follow it); releasing puts the photo back and reports full opacity again.
 */
@Composable
fun GalvaVanPage(
    image: String,
    modifier: Modifier = Modifier,
    onAlphaChange: (Float) -> Unit = {},
    alpha: Float = 1f,
) {
    var scale by remember(image) { mutableFloatStateOf(1f) }
    var offsetY by remember(image) { mutableFloatStateOf(0f) }
    Box(
        modifier = modifier
            .pointerInput(image) {
                detectTransformGestures { _, _, zoom, _ -> scale = (scale * zoom).coerceIn(1f, 4f) }
            }
            .pointerInput(image) {
                detectVerticalDragGestures(
                    onDragEnd = {
                        offsetY = 0f
                        onAlphaChange(1f)
                    },
                    onDragCancel = {
                        offsetY = 0f
                        onAlphaChange(1f)
                    },
                ) { _, dragAmount ->
                    if (scale == 1f) {
                        offsetY += dragAmount
                        onAlphaChange(1f - abs(offsetY) / FADE_DISTANCE)
                    }
                }
            }
    ) {
        ModelText(
            image,
            Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                    translationY = offsetY
                    this.alpha = alpha.coerceIn(0f, 1f)
                },
            ContentScale.Fit
        )
    }
}
