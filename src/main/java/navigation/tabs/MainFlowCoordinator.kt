/*
 * Routes order and payment outcomes into navigation, with each callback forwarding its data to one
 * collaborator: a result screen message, a product selection, a payment opening or a tab reset.
 * The callbacks that carry an order require it to be non-null and throw IllegalArgumentException
 * otherwise.
 */
package navigation.tabs

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker03
import app.messaging.MessageSender
import app.navigation4.OrderRouter
import purchase.nav.PurchaseNavigator as OrderPaymentActions
import app.navigation10.PurchaseFlowCoordinator as PaymentCallbackHandler
import purchaseresult.PaymentResult as Payment
import resultscreen.ResultScreen as PurchaseResultMessage
import tabcontainer.TabType
import checkout.model.Payment as Delivery
import checkout.model.OrderReceipt
import checkout.model.UpcomingOrder

internal class MainFlowCoordinator(
    messageSender: MessageSender,
    private val onStart: MessageSender,
    private val tabController: TabControllerCoordinator,
    private val tabSelection: PaymentCallbackHandler,
    private val orderHandler: OrderPaymentActions,
    @RetainedMarker03 private val paymentSignal: EventBroadcaster<Unit>
) : OrderRouter {

    override fun onStart() {
        // A null tab falls back to the catalog tab inside selectTab.
        tabController.selectTab(tab = null)
    }

    override fun bindState(order: UpcomingOrder?, receipt: OrderReceipt?, delivery: Delivery?) {
        onStart.sendMessage(PurchaseResultMessage(Payment.OfflinePay(requireNotNull(order), receipt, delivery)))
    }

    override fun showError(order: UpcomingOrder?) {
        orderHandler.onProductSelected(requireNotNull(order))
    }

    override fun reset() {
        // Order matters here: the auto-order tab is added, then the catalog router is sent back to
        // its root, and only then is the payment signal posted to its listeners.
        tabController.addTabs(TabType.AUTO_ORDER)
        tabController.reset()
        paymentSignal.post(Unit)
    }

    override fun report(paymentType: Int, paymentUrl: String, orderNumber: String) {
        tabSelection.openPayment(
            paymentType,
            paymentUrl,
            orderNumber,
            true,
        )
    }
}
