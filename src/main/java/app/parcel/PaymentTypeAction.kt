/*
 * Lists every user action the payment type view can send: picking a payment (possibly null),
 * continue, retry, close, dismiss, and blocker handling. A blocker tap carries its on-screen
 * offset and a blocker list that may be null.
 */
package app.parcel

import androidx.compose.ui.geometry.Offset
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import checkout.model.AutoChooseActionData
import checkout.model.OrderBlocker
import checkout.model.Payment

sealed class PaymentTypeAction : ViewAction {
    data class PaymentTypeClick(val payment: Payment?) : PaymentTypeAction()
    object ContinueClick : PaymentTypeAction()
    object RetryClick : PaymentTypeAction()
    object CloseClick : PaymentTypeAction()
    object DismissClick : PaymentTypeAction()
    data class BlockerAutoChooseClick(val blockerAction: AutoChooseActionData) : PaymentTypeAction()
    data class PaymentTypeBlockerClick(val offset: Offset, val blockers: List<OrderBlocker>?) : PaymentTypeAction()
}
