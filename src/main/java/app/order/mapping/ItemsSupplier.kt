/*
 * Wraps a product's badges in a CartItemList on each call, giving an empty list when badges is
 * null.
 */
package app.order.mapping

import common.CartItemList
import app.product5.PromotionalBadge
import app.product5.ProductDetails

class ItemsSupplier(
    private val details: ProductDetails
) : () -> CartItemList<PromotionalBadge> {

    override fun invoke(): CartItemList<PromotionalBadge> {
        val badges = details.badges ?: emptyList()

        return CartItemList(badges)
    }

}
