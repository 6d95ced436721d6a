/*
 * Forwards each emitted CitySelection to the view model's location state as the selected city.
 */
package orderform2

import location.CitySelection

private class LocationStateObserver(
    private val viewModel: OrderFormViewModel
) : suspend (CitySelection) -> Unit {

    override suspend fun invoke(location: CitySelection) {
        viewModel.locationState.setSelectedCity(location)
    }
}
