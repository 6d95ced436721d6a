/*
 * Models the purchase result screen as a view state that is loading, a failure carrying its
 * throwable, or content built from the order receipt, an order schedule and detail blocks.
 */
package purchaseresult

import app.autoorder2.AutoOrder
import checkout.model.OrderReceipt
import checkout.model.Payment
import app.ui.screens.ErrorProvider
import app.ui.notification.OrderDetail
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.PayResultType

sealed class PurchaseResultState : ViewState {

    /**
     * isSuccessPurchase defaults to true and both button loading flags to false; the register
     * actions reset isRetryButtonLoading through copy once their request returns.
     */
    data class Content(
        val receipt: OrderReceipt?,
        val ordersSchedule: List<AutoOrder>,
        // left out (the online result builds it; the offline result builds none yet): val deliveryDetail: OrderDetail,
        val deliveryDetail: OrderDetail?,
        val recipientDetail: OrderDetail?,
        val orderType: LegacyOrderType,
        val isSuccessPurchase: Boolean = true,
        val isRetryButtonLoading: Boolean = false,
        val isPaymentTypeButtonLoading: Boolean = false,
        val payResultType: PayResultType,
        val payment: Payment?
    ) : PurchaseResultState()

    object Loading : PurchaseResultState()

    data class Error(override val error: Throwable) : PurchaseResultState(), ErrorProvider
}
