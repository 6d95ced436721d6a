/*
 * Helpers over cart data. One reshapes CartDetails by its auto-order status, others find Product
 * rows in a cart list by product id and engraving id, and one checks stock. Each lookup returns
 * the first match in list order, or null.
 */
package app.cart6

import app.cart3.CartDetails
import app.cart3.CartProduct
import common.CartItemList
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType

/**
 * Returns a copy for OFF and AVAILABLE and returns the receiver itself for BLOCKED. Because the
 * when is used as an expression, a new status needs a branch here before the code compiles. In the
 * AVAILABLE branch, count comes from minAutoOrderCount, or 1 when that is null: a minimum of 3
 * gives 3, and null gives 1.
 */
internal fun CartDetails.updateCart(): CartDetails {
    return this.autoOrderStatus.let { autoOrderStatus ->
        when (autoOrderStatus) {
            // Auto-order is off: drop the auto-order prices from every product
            AutoOrderStatusType.OFF -> copy(
                cartProducts = cartProducts.map { cartProduct ->
                    cartProduct.copy(
                        product = cartProduct.product.copy(
                            productBaseInfo = cartProduct.product.productBaseInfo.copy(
                                autoOrderPrice = null,
                                oldAutoOrderPrice = null,
                            )
                        )
                    )
                }
            )

            // Auto-order is available: keep only the products that support it
            AutoOrderStatusType.AVAILABLE -> copy(
                cartProducts = cartProducts
                    .filter { product -> product.autoOrderAvailable }
                    .map { cartProduct -> cartProduct.updateProduct { it.copy(count = cartProduct.product.productBaseInfo.minAutoOrderCount ?: 1) } }
            )

            // Products, prices and counts stay exactly as received.
            AutoOrderStatusType.BLOCKED -> this
        }
    }
}

/**
 * Matches on both ids. A null engravingId matches a line with no engraving, so plain and engraved
 * lines of one product stay distinct.
 */
fun CartItemList.findProductWithEngraving(productId: Int, engravingId: Int?): CartListItem.Product? {
    return this.filterIsInstance<CartListItem.Product>().find { cartProductItem ->
        cartProductItem.cartProduct.getProductId() == productId && cartProductItem.cartProduct.getEngraving()?.id == engravingId
    }
}

/**
 * Ignores engraving, so when one product has several lines, this returns the first in list order.
 */
fun CartItemList.findProductById(productId: Int): CartListItem.Product? {
    return filterProducts().find { product -> product.cartProduct.getProductId() == productId }
}

/**
 * Uses the same id test as findProductWithEngraving but takes both ids from product. If product
 * itself is in the receiver list, it matches itself.
 */
fun List<CartListItem.Product>.findEngravedDuplicate(product: CartListItem.Product): CartListItem.Product? {
    return this.find { duplicateCandidate ->
        duplicateCandidate.cartProduct.getEngraving()?.id == product.cartProduct.getEngraving()?.id &&
            duplicateCandidate.cartProduct.getProductId() == product.cartProduct.getProductId()
    }
}

/**
 * Keeps only Product rows in their original order, and an empty list gives an empty result.
 */
fun CartItemList.filterProducts(): List<CartListItem.Product> {
    return mapNotNull { item ->
        if (item is CartListItem.Product) {
            item
        } else {
            null
        }
    }
}

/**
 * Needs at least one available unit: getAvailableCount() of 0 gives false, and 1 or more gives
 * true.
 */
fun CartProduct.hasEnoughStock(): Boolean {
    return this.product.getAvailableCount() >= 1
}
