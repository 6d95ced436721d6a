package sideeffects

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-time effects from a view model to its screen. Effects sent while nobody collects wait in
 * the buffer and reach the next collector; each effect reaches exactly one collector, once.
 */
class SideEffectFlow<T> : Flow<T> {

    private val channel = Channel<T>(Channel.BUFFERED)

    private val effects = channel.receiveAsFlow()

    /**
     * Suspends while the buffer is full.
     */
    suspend fun send(effect: T) {
        channel.send(effect)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        effects.collect(collector)
    }
}
