package app.core

import app.purchase.confirm.FilterIsInstanceCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps the downstream collector in one of two collectors, chosen by kind.
public class FlowAdapter(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    /**
     * Any kind other than 0 selects the filtering collector, so only 0 is special; each collect
     * call wraps the given collector afresh.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(MappingCollector(collector))
            else -> upstream.collect(FilterIsInstanceCollector(collector))
        }
    }
}
