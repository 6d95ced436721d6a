package app.catalog

import app.teltevel.ui.TelteVelNavArgs
import app.shop.ScreenEffect
import checkout.model.Payment

/**
 * Routes a pay tap by payment type: SBP opens the in-app QR screen, any other known type opens the
 * payment page in a browser.
 */
private suspend fun CatalogViewModel.payButtonContinuation(
    payment: Payment?,
    orderId: Int
) {
    when (payment?.id) {
        // 8 is the id of the SBP payment type
        8 -> {
            val data = useCases.registerTelteVel(orderId)

            sendEffect(
                ScreenEffect.ToTelteVel(
                    TelteVelNavArgs(
                        orderId = orderId,
                        qrUrlPayload = data.qrPayload,
                        orderNumber = data.orderNumber,
                        isFromOrderInfoFragment = true
                    )
                )
            )
            // Loading is cleared only after the effect is sent; a failed registration throws first
            // and leaves it on.
            setPayButtonLoading(orderId, false)
        }
        // A missing payment throws here, so the loading flag is never cleared for this order.
        null -> error("Unknown payment type for orderId: $orderId")
        else -> {
            val data = useCases.registerPurchase(orderId)

            catalogCoordinator.eventBus.postOpenInBrowser(
                orderId = orderId,
                url = data.paymentUrl,
                orderNumber = data.orderNumber,
                isFromOrderListScreen = false
            )
            setPayButtonLoading(orderId, false)
        }
    }
}
