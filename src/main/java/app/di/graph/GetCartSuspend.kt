/*
 * Defers fetching the whole cart until the returned lambda receives a token.
 */
package app.di.graph

internal fun getCartSuspend(
    repository: CartRepository,
): suspend (String) -> Any? = { token ->
    repository.cartApi.getCart(token)
}
