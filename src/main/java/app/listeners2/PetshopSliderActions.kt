/*
 * Groups the slider callbacks: banner clicks, order actions, and manual scrolls that report a
 * Delivery with an Int.
 */
package app.listeners2

import checkout.model.Delivery
import app.common.ui.OrderActions
import app.profile.Banner

data class PetshopSliderActions(
    val onBannerClick: (Banner) -> Unit,
    val orderActions: OrderActions,
    val onManualScroll: (Delivery, Int) -> Unit,
)
