/*
 * Fills the shared image state off the main thread, requesting the layout's maximum width and
 * height as the barcode size.
 */
package app.barcode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BarcodeLoader (
    bitmapState: MutableState<ImageBitmap?>,
    format: BarcodeFormat,
    value: String,
    constraints: Constraints,
    barColor: Color,
    backgroundColor: Color,
    scaled: Boolean
) {
    // Already generated, nothing to do
    if (bitmapState.value != null) return

    // Encoding runs on the Default dispatcher, which keeps the ZXing work and the pixel loop off
    // the UI thread.
    withContext(Dispatchers.Default) { Fetch(bitmapState, format, value, constraints, barColor, backgroundColor, scaled) }
}

private fun Fetch (
    bitmapState: MutableState<ImageBitmap?>,
    format: BarcodeFormat,
    value: String,
    constraints: Constraints,
    barColor: Color,
    backgroundColor: Color,
    scaled: Boolean,
) {
    // Any exception, including a WriterException for content the format cannot encode, leaves the
    // state null, so nothing is drawn.
    val bitmap = try {
        format.encodeToBitmap(
            value,
            width = constraints.maxWidth,
            height = constraints.maxHeight,
            barColor = barColor.toArgb(),
            backgroundColor = backgroundColor.toArgb(),
            scaled
        )
    }
    catch (e: Exception) { null }

    bitmapState.value = bitmap
}
