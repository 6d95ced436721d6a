/*
 * Records the position at the moment a drag begins. Each time the drag state turns true, the
 * pager's page offset picks a direction, the current page is reduced modulo the page count, and
 * the pair is written into the given mutable state through the sink. snapshotFlow emits only on
 * change, so one drag yields one record.
 */
package autoscroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import direction.Direction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class DraggedPositionCollector(
    private val state: AutoScrollingPagerState,
    private val isDragged: State<Boolean>,
    private val pageCount: Int,
    private val draggedPosition: MutableState<Pair<Direction, Int>>
) {
    suspend fun collect() =
        snapshotFlow { isDragged.value }
            .filter { it }
            .map {
                // A positive offset, such as 0.3, gives Left; a zero or negative offset gives
                // Right.
                val direction = if (state.pagerState.currentPageOffsetFraction > .0F) Direction.Left else Direction.Right
                // Page 7 with a pageCount of 5 gives index 2.
                val index = state.pagerState.currentPage % pageCount

                direction to index
            }
            .collect(DraggedPositionSink(draggedPosition))

    private class DraggedPositionSink(private val sink: MutableState<Pair<Direction, Int>>) : FlowCollector<Pair<Direction, Int>> {
        override suspend fun emit(value: Pair<Direction, Int>) {
            sink.value = value
        }
    }
}
