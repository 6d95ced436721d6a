/*
 * Supplies the measure policy that subcomposes one barcode slot and sizes the layout to it. The
 * slot is measured under the incoming maximums with its minimums cleared. The slot starts encoding
 * with those same constraints as the target size, and it shows the image only once the shared
 * state holds one.
 */
package app.barcode

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

internal class BarcodeLayout (
    val value: String,
    val state: MutableState<ImageBitmap?>,
    val format: BarcodeFormat,
    val barColor: Color,
    val backgroundColor: Color,
    val scaled: Boolean
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with (scope) {
        // Minimums are zeroed so the image keeps its own size instead of being stretched to a
        // fixed-size parent.
        val placeables = subcompose("barcode") {
            BarcodeSlot(value, state, format, constraints, barColor, backgroundColor, scaled)
        }
            .map { measurable -> measurable.measure(constraints.copy(minWidth = 0, minHeight = 0)) }

        // Width is the sum of all children, height is taken from the last one
        val currentWidth = placeables.sumOf { it.width }
        val currentHeight = placeables.lastOrNull()?.height ?: 0
        layout(currentWidth, currentHeight) {
            placeables.forEach { placeable -> placeable.place(0, 0) }
        }
    }
}

@Composable
private fun BarcodeSlot (
    value: String,
    state: MutableState<ImageBitmap?>,
    format: BarcodeFormat,
    constraints: Constraints,
    barColor: Color,
    backgroundColor: Color,
    scaled: Boolean
) {
    // Keyed on value only, so the constraints seen at first launch fix the bitmap size until the
    // value changes.
    LaunchedEffect(value) {
        BarcodeLoader(state, format, value, constraints, barColor, backgroundColor, scaled)
    }

    // Nothing is emitted while the state is null, so the layout measures 0 by 0 until encoding
    // finishes.
    state.value?.let { bitmap ->
        Image(bitmap = bitmap, contentDescription = null)
    }
}
