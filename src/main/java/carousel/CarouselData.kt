/*
 * Sealed set of carousel page kinds: banners, orders, product images and suggested products, each
 * wrapping its own data.
 */
package carousel

import app.product5.ProductItem

internal sealed class CarouselData {
    data class BannerSlider(val banner: Banner) : CarouselData()
    data class OrderSlider(val order: OrderNotification) : CarouselData()
    data class ProductImageSlider(
        val thumbnail: String,
        val unavailable: Boolean,
    ) : CarouselData()

    data class SuggestProductSlider(
        val product: ProductItem,
    ) : CarouselData()

}
