/*
 * Layout callback that handles three groups in a fixed order, passing each item to d0_2.a_2.f with
 * the scope and two offsets: first the given placeables, then the Divider slot, then the Indicator
 * slot. The divider and drag-handle slots are fetched from layoutScope.R0 and measured again on
 * every invocation.
 */
package compose.material3.sheet

import androidx.compose.runtime.Composable
import H0.J_2
import H0.d0_2
import H0.n0_2
import kotlin.jvm.internal.Ref

internal class SheetLayoutMeasure<T>(
    private val placeables: List<d0_2>,
    private val layoutScope: n0_2,
    private val divider: @Composable () -> Unit,
    private val dividerThickness: Ref.IntRef,
    private val looseConstraints: Long,
    private val boxMeasurable: Int,
    private val dragHandle: @Composable (List<T>) -> Unit,
    private val dragHandleSlotList: List<T>,
    private val constraints: Int
) : Function1<d0_2.a_2, Unit> {

    override operator fun invoke(scope: d0_2.a_2) {
        val placeableCount = placeables.size
        for (index in 0 until placeableCount) {
            // The first offset grows by dividerThickness.element for each index and the second
            // stays 0, so with element 12, index 3 gets 36.
            d0_2.a_2.f(scope, placeables[index], dividerThickness.element * index, 0)
        }

        val dividers: List<J_2> = layoutScope.R0(SheetComponent.Divider, divider)
        val dividerCount = dividers.size
        for (index in 0 until dividerCount) {
            // The divider is measured from looseConstraints with extra arguments to g1.a_2.b; the
            // result's b_5 then sets its second offset.
            val placeable = dividers[index].E(g1.a_2.b(looseConstraints, 0, 0, 0, 0, 11))
            // With boxMeasurable 400 and b_5 of 2, the second offset is 398.
            d0_2.a_2.f(scope, placeable, 0, boxMeasurable - placeable.b_5)
        }

        val dragHandleContent = ContentSlotLambda(dragHandle, dragHandleSlotList)
        // A new ContentSlotLambda is built on each call and feeds dragHandleSlotList to dragHandle
        // when the Indicator slot composes.
        val dragHandles: List<J_2> = layoutScope.R0(SheetComponent.Indicator) { dragHandleContent() }
        val dragHandleCount = dragHandles.size
        for (index in 0 until dragHandleCount) {
            val measurable = dragHandles[index]
            val width = constraints
            // Ik.h_2.A receives the message whenever either size is negative, before the sizes are
            // used for measuring.
            if (width < 0 || boxMeasurable < 0) {
                Ik.h_2.A("width($width) and height($boxMeasurable) must be >= 0")
            }
            // Each size is passed twice to D2.b_2.l, once for each bound, and the result is used
            // at offsets 0, 0.
            d0_2.a_2.f(scope, measurable.E(D2.b_2.l(width, width, boxMeasurable, boxMeasurable)), 0, 0)
        }
    }
}
