package app.core

import F.u_2
import O7.x_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class PrefetchFlow(
    private val upstream: LayoutInfoFlow,
) : Flow<Boolean> {
    private val prefetchDistance: Int = 3

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PrefetchCollector(collector, prefetchDistance))
    }

    private class PrefetchCollector(
        private val downstream: FlowCollector<Boolean>,
        private val prefetchDistance: Int,
    ) : FlowCollector<u_2> {
        // Emits true when the last visible item sits prefetchDistance items before the end.
        override suspend fun emit(value: u_2) {
            // currentIndex is compared against triggerIndex with >=, so true is emitted on that
            // index and for every index past it.
            val currentIndex = x_2.m0(value.i()).index
            // With 20 items and a distance of 3, the trigger index is 20 - 1 - 3 = 16.
            val triggerIndex = value.g() - 1 - prefetchDistance
            downstream.emit(currentIndex >= triggerIndex)
        }
    }
}
