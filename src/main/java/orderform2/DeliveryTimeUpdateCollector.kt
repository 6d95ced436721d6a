package orderform2

import app.di.providers3.SelectItemResult as UpdateStatusResult

/**
 * Applies a time interval result to the selection when the selection type qualifies.
 */
internal class DeliveryTimeUpdateCollector(
    private val viewModel: OrderFormViewModel,
    private val result: UpdateStatusResult,
) {
    suspend operator fun invoke() {
        val delivery = viewModel.delivery
        val selection = delivery.selection
        // Only the selection types at ordinals 1 and 2 update the time interval.
        when (result.selectionType.ordinal) {

            1,
            2,
            -> {
                val newId = result.id
                val currentId = selection?.timeIntervalId
                // With no selection or no current interval the result is never treated as the
                // same, so the update always runs.
                val isSame = selection != null && currentId != null && currentId == newId
                if (!isSame) {
                    delivery.setSelection(selection?.copy(timeIntervalId = newId))
                    // The delivery item is rebuilt after the selection changes so it reflects the
                    // new interval.
                    delivery.onCartChanged(delivery.helper.buildDeliveryInfo())
                    // String resource id.
                    // left out (other version: onDeliveryResult(<id>) is the built CartDelivery's onErrorMessage, a no-op in the built form; 2131821122 is no string in res, its text unknown): delivery.onDeliveryResult(2131821122)
                }
            }

            else -> Unit
        }
    }
}
