/*
 * Defers an express-cart add of productId and count until the returned lambda receives a token.
 */
package app.di.graph

import ru.teldevex.petshop.network.models.request.AddToCartBody

internal fun addToExpressCartSuspend(
    repository: CartRepository,
    productId: Int,
    count: Int,
): suspend (String) -> Any? = { token ->
    repository.cartApi.addExpressCartProduct(token, AddToCartBody(productId, count))
}
