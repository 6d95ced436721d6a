/*
 * Turns a flow of city selections into a flow of city info. Each collection subscribes to the
 * upstream flow and re-emits every selection's cityOrDefault, one for one, in the same coroutine.
 */
package orderform2

import location.CitySelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.teldevex.petshop.network.models.location.CityInfo

public class CityInfoFlowMapper(private val upstream: Flow<CitySelection>) : Flow<CityInfo> {
    override suspend fun collect(collector: FlowCollector<CityInfo>) {
        upstream.collect(CityInfoFlowCollector(collector))
    }
    private class CityInfoFlowCollector(
        private val collector: FlowCollector<CityInfo>,
    ) : FlowCollector<CitySelection> {
        override suspend fun emit(value: CitySelection) {
            collector.emit(value.cityOrDefault)
        }
    }
}
