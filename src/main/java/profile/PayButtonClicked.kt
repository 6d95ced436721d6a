package profile

import app.events2.NavigationEvent
import app.teltevel.ui.TelteVelNavArgs
import checkout.model.Payment

internal suspend fun ProfileViewModel.onPayButtonClickedBlock(payment: Payment?, orderId: Int) {
    // Payment id 8 goes to the SBP QR screen as an autopayment; any other non-null id opens the
    // payment URL with autopayment off.
    when (payment?.id) {
        // SBP payment type
        8 -> {
            val id = profileRepository.registerTelteVelUseCase.registerTelteVel(orderId)
            sendEffect(
                NavigationEvent.ToTelteVel(
                    TelteVelNavArgs(
                        orderNumber = id.orderNumber,
                        qrImageLink = id.qrPayload,
                        orderId = orderId,
                        isAutopayment = true
                    )
                )
            )
            // The loading flag is cleared only after navigation succeeds; if registration throws,
            // this line is skipped.
            updateItemState(orderId = orderId, isLoading = false)
        }
        // A null payment throws before any purchase is registered.
        null -> error("Unknown payment type for orderId: $orderId")
        else -> {
            val id = profileRepository.registerPurchaseUseCase.registerPurchase(orderId)
            dependencies.repository.startPayment(orderId, id.paymentUrl, id.orderNumber, isAutopayment = false)
            updateItemState(orderId = orderId, isLoading = false)
        }
    }
}
