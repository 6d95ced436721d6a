/*
 * Clears the router's addresses whenever a CityInfo arrives; the CityInfo value itself is never
 * read.
 */
package orderform2

import ru.teldevex.petshop.network.models.location.CityInfo

private class CityInfoObserver(private val viewModel: OrderFormViewModel) : suspend (CityInfo) -> Unit {

    override suspend fun invoke(ignored: CityInfo) {
        viewModel.orderFormDepsManager.coordinator.router.clearAddresses()
    }
}
