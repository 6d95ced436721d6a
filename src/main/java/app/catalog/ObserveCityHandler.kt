/*
 * Restarts the catalog through the coordinator for each city received, ignoring the city value.
 */
package app.catalog

import ru.teldevex.petshop.network.models.location.CityInfo

class ObserveCityHandler(
    private val viewModel: CatalogViewModel,
) {

    suspend fun emit(info: CityInfo) {
        viewModel.coordinator.restartCatalog()
    }
}
