/*
 * Deletes an express-cart line on the server and maps the returned cart with toCart. A null
 * cartProductId is replaced by the id the pending express manager finds for the position.
 */
package app.cart5

import soltatro.toCart
import app.cart3.CartDetails

internal suspend fun deleteFromExpressCartRequest(
    cartProductId: Int?,
    dependencies: DeleteFromExpressCartDeps,
    position: Int
): CartDetails = dependencies.cartRepository
    .deleteFromExpressCart(
        cartProductId
            ?: dependencies.pendingExpressCartManager.findCartProductId(position)
    )
    .cart
    .toCart()
