/*
 * Defers removing a product from the cart until a token is supplied.
 */
package app.di.graph

internal fun deleteFromCartSuspend(
    repository: CartRepository,
    productId: Int,
): suspend (String) -> Any? = { token ->
    repository.cartApi.deleteCartProduct(token, productId)
}
