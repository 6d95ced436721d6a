/*
 * Routes a pay-button press by payment id. SBP registers a TelteVel payment and emits a navigation
 * effect. Other ids register a purchase and open its payment URL through the event bus.
 */
package app.catalog

import app.teltevel.ui.TelteVelNavArgs
import app.shop.ScreenEffect
import checkout.model.Payment

internal suspend fun CatalogViewModel.payButtonContinuation(
    payment: Payment?,
    orderId: Int
) {
    when (payment?.id) {
        // 8 is the id of the SBP payment type
        8 -> {
            val data = repositories.getOrderUuidBySbpUseCase.registerTelteVel(orderId)

            sendEffect(
                ScreenEffect.ToTelteVel(
                    TelteVelNavArgs(
                        orderId = orderId,
                        link = data.qrPayload,
                        orderNumber = data.orderNumber,
                        isOpenResult = true
                    )
                )
            )
            // Deselects the slide only after registration returns, so a throwing call leaves it
            // selected.
            setSlideSelected(orderId, false)
        }
        // A null payment throws IllegalStateException, and the slide is not deselected.
        null -> error("Unknown payment type for orderId: $orderId")
        else -> {
            val data = repositories.getOrderByUuidUseCase.registerPurchase(orderId)

            coordinator.applicationEventBus?.openPayment(
                orderId = orderId,
                url = data.paymentUrl,
                orderNumber = data.orderNumber,
                isFromOrderListScreen = false
            )
            setSlideSelected(orderId, false)
        }
    }
}
