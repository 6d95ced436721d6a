/*
 * Each Unit signal asks the navigator to open a new catalog screen.
 */
package app.catalog

import app.catalog3.CatalogScreen

class ObserveUnitHandler(
    private val viewModel: CatalogViewModel,
) {

    suspend fun emit(unit: Unit) {
        viewModel.coordinator.navigator.sendRequest(
            CatalogScreen(),
        )
    }
}
