/*
 * Collects every product image's url, in the images' order, into a CartItemList each time it is
 * invoked.
 */
package app.order.mapping

import common.CartItemList
import app.product5.ProductDetails
import app.product5.ProductImage

class ValuesMapper(
    private val details: ProductDetails
) : () -> CartItemList<String> {

    override fun invoke(): CartItemList<String> {
        val url = details.images.map(ProductImage::url)

        return CartItemList(url)
    }

}
