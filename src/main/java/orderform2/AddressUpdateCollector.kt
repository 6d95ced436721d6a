/*
 * Forwards the delivery-date result's date to the view model's selected-address update.
 */
package orderform2

import order.updates.DeliveryDateUpdateResult

internal class AddressUpdateCollector(private val viewModel: OrderFormViewModel, private val result: DeliveryDateUpdateResult) {
    suspend operator fun invoke() {
        viewModel.updateSelectedAddress(result.date)
    }

}
