/*
 * Merges the base cart and the express cart into one entry per product id, each carrying that
 * product's counts in either cart. Base products are mapped with only cart set, express products
 * with only expressCart set. The entries are then grouped by productId, in order of first
 * appearance, and each group becomes one entry.
 */
package mapper

import app.cart3.Cart
import app.cart3.CartProductCounts
import app.cart3.ProductsInCart

// Moved here from MappersKt.kt (listed: zxing code merged in), so the cart's products reach the suggestion
// blocks while that file is out; CartProductCounts names its counts cartId/countInCart.
@Suppress("NOTHING_TO_INLINE")
internal inline fun Cart.mergeItems() = (
        base.cartProducts.map {
            // Base cart entry: its counts go to cart and expressCart stays null.
            ProductsInCart(
                productId = it.productId,
                cart = CartProductCounts(
                    cartId = it.product.productBaseInfo.cartProductId,
                    countInCart = it.product.productBaseInfo.countInCart,
                    availableCount = it.product.productBaseInfo.availableCount
                ),
                expressCart = null
            )
        } +
                express.cartProducts.map {
                    // Express entry: the reverse. For product 7 in both carts, the group is
                    // [base(cart=A), express(expressCart=B)], and the merge takes cart=A from the
                    // first entry and expressCart=B from the last.
                    ProductsInCart(
                        productId = it.productId,
                        cart = null,
                        expressCart = CartProductCounts(
                            cartId = it.product.productBaseInfo.cartProductId,
                            countInCart = it.product.productBaseInfo.countInCart,
                            availableCount = it.product.productBaseInfo.availableCount
                        )
                    )
                }).groupBy { it.productId }.values.map { productsInCart ->
            ProductsInCart(
                productId = productsInCart.first().productId,
                cart = productsInCart.first().cart ?: productsInCart.last().cart,
                expressCart = productsInCart.first().expressCart ?: productsInCart.last().expressCart
            )
        }
