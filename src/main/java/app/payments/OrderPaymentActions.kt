/*
 * Implements PurchaseNavigator by turning each purchase-flow callback into a screen or command
 * sent through one of two MessageSenders, or into a tab reset. Only onPaymentSubmitted uses
 * messages; every other send goes through eventBus, and onBack touches only the navigator. The
 * class keeps no state besides these three references, so the callbacks do not depend on each
 * other's order.
 */
package app.payments

import alerts.Message
import app.messaging.MessageSender
import app.parcel2.ParcelableInt
import app.purchase.PurchaseNavArgs
import checkout.model.OrderReceipt
import checkout.model.Payment
import checkout.model.UpcomingOrder
import myorders.ResourceId
import navigation.tabs.TabControllerCoordinator
import purchase.nav.PurchaseConfirmScreen
import purchase.nav.PurchaseNavigator
import purchase.nav.PurchaseScreenFactory
import purchaseflow.DialogCommand
import purchaseresult.PaymentResult
import resultscreen.ResultScreen
import tabcontainer.TabCoordinator

class OrderPaymentActions(
    private val messages: MessageSender,
    private val eventBus: MessageSender,
    navigator: TabControllerCoordinator,
) : PurchaseNavigator {

    /**
     * The constructor argument is stored under its TabCoordinator type; only resetSelection is
     * called on it here.
     */
    private val navigator: TabCoordinator = navigator

    override fun onBack() {
        navigator.resetSelection()
    }

    override fun onRetry() {
        eventBus.sendPing()
    }

    override fun onClose() {
        // Sends a null request first, then a dialog command built from a fixed string resource id.
        eventBus.sendRequest(screen = null)

        eventBus.sendMessage(screen = DialogCommand(Message.FromResource(ResourceId(2131821360))))
    }

    override fun onPurchaseSelected(
        model: UpcomingOrder,
        receipt: OrderReceipt,
    ) {
        // The offline payment result takes its payment field from the order model itself.
        val request = ResultScreen(
            args = PaymentResult.OfflinePay(
                upcomingOrder = model,
                orderReceipt = receipt,
                payment = model.payment,
            ),
        )
        eventBus.sendMessage(screen = request)
    }

    override fun onProductSelected(order: UpcomingOrder) {
        val screen = PurchaseConfirmScreen(
            orderId = ParcelableInt(value = order.orderId),
        )
        eventBus.sendMessage(screen = screen)
    }

    override fun onPaymentSubmitted(
        paymentUrl: String,
        orderNumber: String,
        orderArticle: Int,
        paymentType: Payment?,
    ) {
        // isOrderExist is fixed to true here, while PaymentCallbackHandler and
        // PaymentScreenHandler pass it through from their callers.
        val purchaseScreen = PurchaseScreenFactory(
            args = PurchaseNavArgs(
                paymentUrl = paymentUrl,
                paymentOrderId = orderNumber,
                orderArticle = orderArticle,
                isOrderExist = true,
                paymentType = paymentType,
            ),
        )
        messages.sendMessage(screen = purchaseScreen)
    }
}
