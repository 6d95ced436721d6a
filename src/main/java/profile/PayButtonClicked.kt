/*
 * Starts payment for an order and picks the flow by payment id. One id registers the order and
 * sends a navigation effect carrying the QR payload. Any other non-null id registers a purchase
 * and starts the payment flow with the returned URL. A missing payment throws.
 */
package profile

import app.events2.NavigationEvent
import app.teltevel.ui.TelteVelNavArgs
import checkout.model.Payment

internal suspend fun ProfileViewModel.onPayButtonClickedBlock(payment: Payment?, orderId: Int) {
    // payment?.id is null both when payment is null and when its id is null, so either case
    // reaches the error branch.
    when (payment?.id) {
        // SBP payment type
        8 -> {
            val id = profileRepository.registerTelteVelUseCase.registerTelteVel(orderId)
            sendEffect(
                NavigationEvent.ToTelteVel(
                    TelteVelNavArgs(
                        orderNumber = id.orderNumber,
                        link = id.qrPayload, // qrImageLink: the args' field is link
                        orderId = orderId,
                        isOpenResult = true // isAutopayment: the args' flag is isOpenResult
                    )
                )
            )
            // If registration throws, this line is not reached and the item's loading state is
            // left unchanged.
            updateItemState(orderId = orderId, isLoading = false)
        }
        null -> error("Unknown payment type for orderId: $orderId")
        else -> {
            val id = profileRepository.registerPurchaseUseCase.registerPurchase(orderId)
            profileRepository.paymentFlow.startPurchaseFlow(orderId, id.paymentUrl, id.orderNumber, false) // dependencies.repository.startPayment(.., isAutopayment = false): ScreenDependencies has no repository
            updateItemState(orderId = orderId, isLoading = false)
        }
    }
}
