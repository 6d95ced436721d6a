/*
 * Puts the dialog data from a period update result into the delivery's error state.
 */
package orderform2

import orderform.OrderFormPeriodUpdateResult

internal class OrderFormStateUpdateHandler(
    private val viewModel: OrderFormViewModel,
    private val result: OrderFormPeriodUpdateResult,
) {
    suspend operator fun invoke() {
        viewModel.delivery.setErrorState(result.dialogData)
    }
}
