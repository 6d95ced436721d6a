/*
 * Loads the purchase result for the order in the view model's args, sends an analytics event when
 * the payment status differs from the last one stored, saves the payment state on the view model
 * and publishes a Content state. The content wraps the order as a single AutoOrder whose delivery
 * date is taken from courier delivery first, then from pickup. While the status stays PROCESS, the
 * action waits ten seconds and launches a new instance of itself in the view model scope, so
 * polling goes on until another status arrives or that scope is cancelled.
 */
package purchaseresult

import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import androidx.lifecycle.viewModelScope
import app.autoorder2.AutoOrder
import app.autoorder2.AutoOrderDelivery
import app.cart3.Receipt
import events.PaymentAlmostOpenEvent
import events.PaymentErrorOpenEvent
import events.PaymentSuccessOpenEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.notification.OrderDetailFactory
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.PayResultType
import app.filters.listeners.ListFactory
import purchaseresult.PaymentResult as PurchaseResultArgs

internal class RecheckPurchaseResultAction(
    private val viewModel: PurchaseResultViewModel,
) {

    suspend operator fun invoke() {
        val args = viewModel.args
        // Only OnlinePay args carry forceShowError; every other args type passes false.
        val forceShowError = (args as? PurchaseResultArgs.OnlinePay)?.forceShowError ?: false
        val data = viewModel.getPurchaseResultUseCase(args.orderId, forceShowError)

        viewModel.currentPaymentType = data.payment

        val oldResultType = viewModel.payResultType
        val payResultType = data.resultType
        val autoOrderPatternId = data.autoOrderPatternId
        // Comparing with the stored status means repeated polls that keep returning the same
        // status dispatch the event only once.
        if (oldResultType != payResultType) {
            when (payResultType) {
                // Each branch builds its event with the same three parameters; PROCESS is reported
                // together with ERROR as payment.fail.open.
                PayResultType.SUCCESS -> PaymentSuccessOpenEvent(
                    "payment.success.open",
                    AnalyticsParams(
                        ParamsBuilder().apply {
                            putString("paymentType", data.payment?.code)
                            putInt(args.orderId, "orderId")
                            putBoolean("isSubscribe", autoOrderPatternId != null)
                        }.params.toMap()
                    )
                )
                PayResultType.CREATED -> PaymentAlmostOpenEvent(
                    "payment.almost.open",
                    AnalyticsParams(
                        ParamsBuilder().apply {
                            putString("paymentType", data.payment?.code)
                            putInt(args.orderId, "orderId")
                            putBoolean("isSubscribe", autoOrderPatternId != null)
                        }.params.toMap()
                    )
                )
                PayResultType.ERROR, PayResultType.PROCESS -> PaymentErrorOpenEvent(
                    "payment.fail.open",
                    AnalyticsParams(
                        ParamsBuilder().apply {
                            putString("paymentType", data.payment?.code)
                            putInt(args.orderId, "orderId")
                            putBoolean("isSubscribe", autoOrderPatternId != null)
                        }.params.toMap()
                    )
                )
            }.let(viewModel.analytics::dispatch)
        }

        // Stored after the comparison above, so the next recheck compares its status against this
        // one.
        viewModel.payResultType = payResultType
        viewModel.selectedPaymentType = data.payment
        viewModel.paymentDetails = data.cartType
        val context = viewModel.contextHolder.context // mended: getContext() is the property
        val orderDetailFactory = OrderDetailFactory(
            context = context,
            showAddress = true // mended: the built factory's parameter in this place
        )

        // orderType below is AUTO only when the result has a non-null autoOrderPatternId, the same
        // test that sets isSubscribe in the analytics events.
        viewModel.contentLiveData.value = PurchaseResultState.Content(
            receipt = data.receipt,
            ordersSchedule = ListFactory.singletonList(
                AutoOrder(
                    id = data.id,
                    receipt = Receipt(
                        preliminaryPrice = data.receipt.receiptInfo.preliminaryPrice,
                        totalPrice = data.receipt.receiptInfo.totalPrice
                    ),
                    orderStatus = data.orderStatus,
                    delivery = AutoOrderDelivery(
                        deliveryDate = data.delivery.typeCourier?.deliveryDate
                            ?: data.delivery.typePickup?.deliveryDate,
                    ),
                    payment = data.payment,
                    products = data.products,
                    paymentDate = null,
                    paid = data.paid,
                )
            ),
            orderType = if (autoOrderPatternId != null) LegacyOrderType.AUTO else LegacyOrderType.DEFAULT,
            deliveryDetail = orderDetailFactory.buildDeliveryDetail(data.delivery, data.receipt),
            recipientDetail = OrderDetailFactory.buildRecipientDetail(data.recipient), // mended: the companion's
            isSuccessPurchase = data.isSuccessResult,
            payResultType = payResultType,
            payment = data.payment
        )

        // Every status other than PROCESS is final for this screen, so no further check is
        // scheduled.
        if (payResultType != PayResultType.PROCESS) return

        // While the payment is still processing, check again after a pause
        delay(10_000L)
        // The pause runs in the current coroutine, then a fresh action is launched rather than
        // looped here, so this call returns and any failure of the next check goes to the view
        // model's exception handler.
        viewModel.viewModelScope.launch(viewModel.coroutineExceptionHandler) {
            RecheckPurchaseResultAction(viewModel)()
        }
    }
}
