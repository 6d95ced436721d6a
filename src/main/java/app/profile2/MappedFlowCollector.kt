package app.profile2

import kotlinx.coroutines.flow.FlowCollector
import tabcontainer.TabEvent

/**
 * The cast throws ClassCastException for any other event type.
 */
class MappedFlowCollector<T>(private val upstream: FlowCollector<Any?>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every event is a back-to-first-screen event; it is passed on as Unit
        value as TabEvent.BackToFirstScreen
        upstream.emit(Unit)
    }
}
