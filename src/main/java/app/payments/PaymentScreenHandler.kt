/*
 * Implements PaymentScreenActions: opening a payment URL or order details, showing an error
 * dialog, or finishing. Payment screens go through messages and everything else through eventBus,
 * while finishing on success resets tab selection instead of sending anything. Only the three
 * constructor references are held.
 */
package app.payments

import alerts.Message
import app.messaging.MessageSender
import app.parcel2.ParcelableInt
import app.purchase.PurchaseNavArgs
import myorders.ResourceId
import navigation.tabs.TabControllerCoordinator
import purchase.nav.PurchaseConfirmScreen
import purchase.nav.PurchaseScreenFactory
import purchaseflow.DialogCommand
import resultscreen.PaymentScreenActions
import tabcontainer.TabCoordinator

class PaymentScreenHandler(
    private val messages: MessageSender,
    private val eventBus: MessageSender,
    navigator: TabControllerCoordinator,
) : PaymentScreenActions {

    private val navigator: TabCoordinator = navigator

    override fun openPaymentUrl(
        articleId: Int,
        paymentUrl: String,
        orderNumber: String,
        isOrderExist: Boolean,
    ) {
        // articleId fills orderArticle, and paymentType stays null.
        val purchaseScreen = PurchaseScreenFactory(
            args = PurchaseNavArgs(
                paymentUrl = paymentUrl,
                paymentOrderId = orderNumber,
                orderArticle = articleId,
                isOrderExist = isOrderExist,
                paymentType = null,
            ),
        )
        messages.sendMessage(screen = purchaseScreen)
    }

    override fun openOrderDetails(orderId: Int) {
        val screen = PurchaseConfirmScreen(
            orderId = ParcelableInt(value = orderId),
        )
        eventBus.sendMessage(screen = screen)
    }

    override fun showErrorDialog() {
        // This is the same pair as OrderPaymentActions.onClose: a null request, then a dialog with
        // a fixed string resource id.
        eventBus.sendRequest(screen = null)

        eventBus.sendMessage(screen = DialogCommand(Message.FromResource(ResourceId(2131821360))))
    }

    override fun finishWithResult(success: Boolean) {
        // Success resets tab selection; failure sends a DialogCommand with no arguments as a
        // request rather than a message.
        if (success) {
            navigator.resetSelection()
        } else {
            val message = DialogCommand()
            eventBus.sendRequest(screen = message)
        }
    }
}
