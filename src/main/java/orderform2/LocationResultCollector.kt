package orderform2

import app.city.select.CitySelection

/**
 * Publishes the received city selection to the view model.
 */
internal class LocationResultCollector(
    private val viewModel: OrderFormViewModel,
    private val result: CitySelection,
) {
    suspend operator fun invoke() {
        viewModel.citySelection.value = result
    }
}
