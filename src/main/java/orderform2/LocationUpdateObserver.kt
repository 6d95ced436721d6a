/*
 * Clears the router's addresses whenever a CitySelection arrives; the selection itself is ignored,
 * the same as CityInfoObserver.
 */
package orderform2

import location.CitySelection

private class LocationUpdateObserver(private val viewModel: OrderFormViewModel) : suspend (CitySelection) -> Unit {

    override suspend fun invoke(ignored: CitySelection) {
        viewModel.orderFormDepsManager.coordinator.router.clearAddresses()
    }
}
