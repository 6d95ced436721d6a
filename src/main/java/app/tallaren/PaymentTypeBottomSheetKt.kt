/*
 * Composables for the payment-type sheet. HandleSideEffects turns CloseEffect into the caller's
 * close callback, and PaymentTypeScreen renders OrderSheet with the given state and action
 * callback. The file also builds a three-item list: an empty item, a selected default payment and
 * an unavailable default payment. It wraps that list in an initial view state.
 */
package app.tallaren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.order.OrderPaymentItem
import app.order.sheet.OrderSheet
import app.parcel.PaymentTypeAction
import app.parcel.PaymentTypeEffect
import app.parcel.PaymentTypeViewState
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import checkout.model.Payment

private val defaultVariants = listOf(
    OrderPaymentItem.EMPTY,
    OrderPaymentItem.EMPTY.copy(
        payment = Payment.DEFAULT,
        isSelected = true
    ),
    OrderPaymentItem.EMPTY.copy(
        payment = Payment.DEFAULT,
        isAvailable = false
    )
)

private val initialViewState = PaymentTypeViewState(paymentTypes = defaultVariants)

@Composable
fun HandleSideEffects(
    sideEffects: SideEffectFlow<PaymentTypeEffect>,
    onClose: () -> Unit
) {
    SideEffectHandler(sideEffects) { effect ->
        when(effect) {
            // The when has a single branch because CloseEffect is the only effect it matches.
            PaymentTypeEffect.CloseEffect -> onClose()
        }
    }
}

@Composable
fun PaymentTypeScreen(
    viewState: PaymentTypeViewState,
    onAction: (PaymentTypeAction) -> Unit
) {
    // Because the key is Unit, DismissClick is sent once when the screen first enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        onAction(PaymentTypeAction.DismissClick)
    }
    OrderSheet(
        state = viewState,
        action = onAction
    )
}
