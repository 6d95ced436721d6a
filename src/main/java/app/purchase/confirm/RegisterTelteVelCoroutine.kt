/*
 * Registers the order through the TelteVel use case and sends a ShowOrder effect with the order
 * id, QR payload and order number, marked as from purchase. A Content state is flagged as waiting
 * meanwhile.
 */
package app.purchase.confirm

import app.teltevel.ui.TelteVelNavArgs
import payment2.PaymentEffect
import payment2.PaymentState
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel

suspend fun registerTelteVelCoroutine(viewModel: PurchaseConfirmViewModel) {
    val clearedState = viewModel.currentState.let { state ->
        if (state is PaymentState.Content) {
            state.copy(
                isWaitingPayment = true
            )
        } else {
            state
        }
    }
    viewModel.setCurrentState(clearedState)

    val dto = viewModel.depsManager.registerTelteVelUseCase.registerTelteVel(viewModel.args.orderId)
    val args = TelteVelNavArgs(
        viewModel.args.orderId,
        dto.qrPayload,
        dto.orderNumber,
        isFromPurchase = true
    )

    viewModel.sendEffect(PaymentEffect.ShowOrder(args))

    // Clears the flag on the current state rather than on clearedState, after the effect is sent.
    viewModel.setCurrentState((viewModel.currentState as? PaymentState.Content)?.copy(
        isWaitingPayment = false
    ) ?: viewModel.currentState)

}
