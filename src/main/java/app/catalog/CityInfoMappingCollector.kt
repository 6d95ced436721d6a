/*
 * Wraps a CityInfo collector so that a CitySelection flow can feed it, passing on each selection's
 * cityOrDefault.
 */
package app.catalog

import location.CitySelection
import kotlinx.coroutines.flow.FlowCollector
import ru.teldevex.petshop.network.models.location.CityInfo

class CityInfoMappingCollector(
    private val delegate: FlowCollector<CityInfo>,
) : FlowCollector<CitySelection> {

    override suspend fun emit(value: CitySelection) {
        delegate.emit(value.cityOrDefault)
    }
}
