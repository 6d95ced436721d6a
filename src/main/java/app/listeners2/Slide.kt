/*
 * Closed set of slider items, each either a banner or an upcoming order.
 */
package app.listeners2

import app.profile.Banner
import checkout.model.UpcomingOrder

sealed class Slide {
    data class BannerSlide(val banner: Banner) : Slide()
    data class OrderSlide(val order: UpcomingOrder) : Slide()
}
