/*
 * Implements PurchaseFlowCoordinator by building navigation targets from order data and sending
 * them through two MessageSenders. openPaymentUrl sends a payment screen via messages, while
 * showFailure and showOrderResult send result screens via eventBus, with no payment attached. No
 * state is kept between calls.
 */
package app.payments

import app.messaging.MessageSender
import app.purchase.PurchaseNavArgs
import purchase.nav.PurchaseScreenFactory
import app.navigation10.PurchaseFlowCoordinator
import purchaseresult.PaymentResult
import resultscreen.ResultScreen

class PaymentCallbackHandler(
    private val messages: MessageSender,
    private val eventBus: MessageSender,
) : PurchaseFlowCoordinator {

    override fun openPaymentUrl(
        orderId: Int,
        paymentUrl: String,
        orderNumber: String,
        isExistOrder: Boolean,
    ) {
        // orderId goes into orderArticle, and the payment type is left null because none is passed
        // in.
        val navArgs = PurchaseNavArgs(
            paymentUrl = paymentUrl,
            paymentOrderId = orderNumber,
            orderArticle = orderId,
            isOrderExist = isExistOrder,
            paymentType = null,
        )

        val purchaseScreen = PurchaseScreenFactory(args = navArgs)

        messages.sendMessage(screen = purchaseScreen)
    }

    override fun showFailure(
        orderId: Int,
        orderNumber: String?,
    ) {
        // orderNumber may be null here and is passed to the SBP result unchanged.
        val summary = PaymentResult.SbpPay(
            paymentOrderId = orderNumber,
            orderArticle = orderId,
            payment = null,
        )

        eventBus.sendMessage(screen = ResultScreen(args = summary))
    }

    override fun showOrderResult(
        orderId: Int,
        orderNumber: String,
        isExistOrder: Boolean,
        showDefaultErrorDialog: Boolean,
    ) {
        // A ping on messages comes before the result screen is sent on eventBus.
        messages.sendPing()

        val screen = ResultScreen(
            args = PaymentResult.OnlinePay(
                paymentOrderId = orderNumber,
                orderArticle = orderId,
                payment = null,
                isOrderExist = isExistOrder,
                showDefaultErrorDialog = showDefaultErrorDialog,
            ),
        )

        eventBus.sendMessage(screen = screen)
    }
}
