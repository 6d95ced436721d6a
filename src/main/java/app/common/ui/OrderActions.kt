package app.common.ui

import checkout.model.UpcomingOrder

/** What an order card's taps do (OrderCard): the card, its pay button, the tracking number, the courier's phone, the pickup point. */
data class OrderActions(
    val onOrderClick: (UpcomingOrder) -> Unit,
    val onPayClick: (UpcomingOrder) -> Unit,
    val onTrackingNumberClick: (String) -> Unit,
    val onPhoneClick: (String) -> Unit,
    val onAddressClick: (UpcomingOrder) -> Unit,
)
