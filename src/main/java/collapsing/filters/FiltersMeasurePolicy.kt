/*
 * Measures the content at its full height and reports a shorter layout as the filters collapse.
 */
package collapsing.filters

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal class FiltersMeasurePolicy(val state: FiltersState) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val measurable = measurables.first { it.layoutId == "contentId" }
        val placeable = measurable.measure(constraints)
        val heightPx = placeable.height.toFloat()
        // Publishes the collapse limit so the scroll handlers can clamp contentOffset to at most
        // the content's full height.
        state.heightOffsetLimit.floatValue = -heightPx
        // With height 120 and contentOffset -50, the layout is 70 tall and the content is placed
        // at y -50.
        val maxHeightRounded = (state.contentOffset.floatValue + heightPx).roundToInt()
        val offsetRounded = state.contentOffset.floatValue.roundToInt()
        return layout(constraints.maxWidth, maxHeightRounded) { placeable.place(0, offsetRounded) }
    }
}
