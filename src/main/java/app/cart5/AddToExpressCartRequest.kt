/*
 * Sends an express-cart add for the product id and count and maps the returned cart with toCart,
 * with no local update.
 */
package app.cart5

import app.cart3.CartProduct
import soltatro.toCart

internal suspend fun addToExpressCartRequest(
    dependencies: AddToExpressCartDeps,
    product: CartProduct,
    count: Int
) = dependencies.cartRepository.addToExpressCart(
    product.productId,
    count
).cart.toCart()
