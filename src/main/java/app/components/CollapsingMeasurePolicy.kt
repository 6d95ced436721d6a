/*
 * Measure policy that shows a Column shifted up by state.offset and shrinks the frame to match.
 */
package app.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class CollapsingMeasurePolicy(
    val state: CollapsingItemScrollState
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val column = measurables.first {
            it.layoutId == "contentId"
        }

        val minHeight = 0f
        val placeable = column.measure(constraints)
        // The furthest the content can scroll is its own full height, so the negated measured
        // height becomes the lower bound on each pass.
        val newMin = -placeable.height.toFloat()
        state.minOffset.floatValue = newMin
        // For example, height 300 and offset -120 give a frame of 180 with content placed at y
        // -120, while offset -400 gives -100, clamped to 0.
        val frameHeight = (state.offset.floatValue + placeable.height).coerceAtLeast(minHeight)
        val contentOffset = state.offset.floatValue.roundToInt()

        return layout(
            constraints.maxWidth,
            frameHeight.roundToInt()
        ) {
            placeable.placeRelative(0, contentOffset)
        }
    }
}
