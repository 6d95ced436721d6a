package orderform2

import app.checkout.CheckoutState
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse

/**
 * Stores the chosen notification type and refreshes the notification and delivery items in the
 * screen state.
 */
internal class NotificationTypeCollector(
    private val viewModel: OrderFormViewModel,
    private val result: NotificationTypeScenarioResponse,
) {
    suspend operator fun invoke() {
        val notificationType = result
        val delivery = viewModel.delivery
        val newId = notificationType.id
        val selection = delivery.selection
        val currentId = selection?.notificationTypeId

        // A missing selection or id always counts as a change.
        val isSame = selection != null && currentId != null && currentId == newId
        if (!isSame) {
            delivery.setSelection(selection?.copy(notificationTypeId = newId))
            // String resource id.
            // left out (other version: onDeliveryResult(<id>) is the built CartDelivery's onErrorMessage, a no-op in the built form; 2131821131 is no string in res, its text unknown): delivery.onDeliveryResult(2131821131)
        }

        // The last matching item of each kind is the one replaced.
        val notificationData = viewModel.state().items
            .filterIsInstance<CheckoutState.NotificationData>().lastOrNull()

        val deliveryItem = viewModel.state().items
            .filterIsInstance<CheckoutState.Delivery>().lastOrNull()
        // The state is rewritten only when both items exist, so a partial list keeps its old
        // items.
        if (notificationData != null && deliveryItem != null) {
            val state = viewModel.state()
            // Both replacements are done in one copy so a single new state is published.
            val content = viewModel.state().copy(
                items = ListHelper.replace(
                    ListHelper.replace(
                        state.items, notificationData, viewModel.delivery.helper.buildNotificationScenario()
                    ), deliveryItem, viewModel.delivery.helper.buildDeliveryInfo()
                )
            )
            viewModel.contentLiveData.value = content
        }
    }
}

/** The loaded form's state (the collector runs only on the loaded form, whose row opened the sheet). */
private fun OrderFormViewModel.state() = state as OrderFormState.Content
