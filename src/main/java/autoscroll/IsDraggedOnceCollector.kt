/*
 * Sets a boolean state to true on the pager's first drag and ignores every drag after that.
 * Interactions pass through a filter that forwards only drag starts while the flag is still false.
 * distinctUntilChanged then drops an interaction equal to the previous one, and the sink sets the
 * flag. The flag is read on every interaction, so writing it closes the filter.
 */
package autoscroll

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class IsDraggedOnceCollector(private val pagerState: PagerState, private val isDragged: MutableState<Boolean>) {
    suspend fun collect() =
        IsDraggedFlow(
            source = pagerState.interactionSource.interactions,
            isDragged = isDragged
        ).distinctUntilChanged().collect(IsDraggedOnceSink(isDragged))

    private class IsDraggedOnceSink(private val isDragged: MutableState<Boolean>) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            // Only ever writes true, and nothing here resets it.
            isDragged.value = true
        }
    }

    private class IsDraggedFlow(
        private val source: Flow<Interaction>,
        private val isDragged: MutableState<Boolean>
    ) : Flow<Interaction> {
        /**
         * Cold flow: nothing reads the interaction stream until collect wraps the downstream
         * collector in the filter.
         */
        override suspend fun collect(collector: FlowCollector<Interaction>) =
            source.collect(IsDraggedFilter(collector, isDragged))

        // Lets drag starts through only until the first drag has been recorded.
        private class IsDraggedFilter(
            private val downstream: FlowCollector<Interaction>,
            private val isDragged: MutableState<Boolean>
        ) : FlowCollector<Interaction> {
            // Drag stops, cancels and other interactions are never forwarded, and once the flag is
            // true no interaction is forwarded.
            override suspend fun emit(value: Interaction): Unit =
                if (value is DragInteraction.Start && !isDragged.value) downstream.emit(value) else Unit
        }
    }
}
