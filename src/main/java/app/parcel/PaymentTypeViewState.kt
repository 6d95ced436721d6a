/*
 * Holds what the payment type view renders. The defaults give an empty, non-loading list with no
 * blocker and an unspecified offset.
 */
package app.parcel

import androidx.compose.ui.geometry.Offset
import app.order.OrderPaymentItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import checkout.model.OrderBlocker

data class PaymentTypeViewState(
    val isLoading: Boolean = false,
    val paymentTypes: List<OrderPaymentItem> = emptyList(),
    val isShowBlocker: Boolean = false,
    val offset: Offset = Offset.Unspecified,
    val blockers: List<OrderBlocker>? = null
) : ViewState
