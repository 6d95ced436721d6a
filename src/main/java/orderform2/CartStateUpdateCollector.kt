/*
 * Hands the chosen payment type to the view model's delivery as its selected type.
 */
package orderform2

import checkout.model.OrderPaymentType

internal class CartStateUpdateCollector(
    private val viewModel: OrderFormViewModel,
    private val result: OrderPaymentType,
) {
    suspend operator fun invoke() {
        viewModel.delivery.selectType(result)
    }
}
