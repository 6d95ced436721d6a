/*
 * The same deferred removal as the regular cart, but sent to the express cart.
 */
package app.di.graph

internal fun deleteFromExpressCartSuspend(
    repository: CartRepository,
    productId: Int,
): suspend (String) -> Any? = { token ->
    repository.cartApi.deleteExpressCartProduct(token, productId)
}
