/*
 * Publishes the picked city by writing it into the view model's citySelection holder.
 */
package orderform2

import location.CitySelection

internal class LocationResultCollector(
    private val viewModel: OrderFormViewModel,
    private val result: CitySelection,
) {
    suspend operator fun invoke() {
        viewModel.citySelection.value = result
    }
}
