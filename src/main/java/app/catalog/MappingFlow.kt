/*
 * Exposes an untyped flow. For kind 0, it treats the source as CitySelection values and sends each
 * one's cityOrDefault to the given collector through CityInfoMappingCollector.
 */
package app.catalog

import location.CitySelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val source: Flow<*>,
    private val kind: Int,
) : Flow<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        if (kind == 0) {
            (source as Flow<CitySelection>).collect(CityInfoMappingCollector(collector))
        } else {
            error("left out: ValueMappingCollector (declared nowhere; nothing constructs MappingFlow)") // (source as Flow<Any?>).collect(ValueMappingCollector(collector))
        }
    }
}
