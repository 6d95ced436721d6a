/*
 * Loads the express cart for the cart id given to each call.
 */
package app.di.graph

internal class ExpressCartLoader(private val repository: CartRepository) {

    suspend operator fun invoke(
        cartId: String,
    ) = repository.cartApi.getExpressCart(cartId)
}
