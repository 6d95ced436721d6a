/*
 * Draws a barcode or QR code for a string through a subcomposing layout: a remembered holder for
 * the generated image is handed, with the format and colors, to a measure policy that fills it
 * from background encoding.
 */
package app.barcode

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun Barcode (
    value: String,
    type: BarcodeFormat,
    barColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    scaled: Boolean = false
) {
    // In inspection mode no encoding runs; a centered text label stands in for the image.
    if (LocalInspectionMode.current) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text("BarcodePreview")
        }
        return
    }

    // Keyed only on the value, so a new value starts again from null and triggers a fresh encode.
    val state = remember(value) { mutableStateOf<ImageBitmap?>(null) }

    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = remember(value, state, type, barColor, backgroundColor, scaled) { BarcodeLayout(value, state, type, barColor, backgroundColor, scaled) }
    )
}
