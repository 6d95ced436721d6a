/*
 * Gathers the cart and auto-order APIs with a token manager and exposes the cart operations as
 * suspend calls. Each call builds a request object or lambda bound to this repository and hands it
 * to tokenManager.withToken. That call invokes it with a string, which the request classes here
 * take as the cart id. The request classes reach the APIs through this repository's public
 * properties, so they must stay public.
 */
package app.di.graph

import petshop.network.api.AutoOrderApi
import petshop.network.api.CartApi
import auth.TokenManager
import ru.teldevex.petshop.network.models.response.AddToCartResponse
import ru.teldevex.petshop.network.models.response.CartDetailsResponse
import ru.teldevex.petshop.network.models.response.CartResponse
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

class CartRepository(val cartApi: CartApi, val autoOrderApi: AutoOrderApi, val tokenManager: TokenManager) {

    // Each call runs its request (the *Suspend lambdas beside this class) with a valid access token.
    suspend fun getCart(): CartDetailsResponse = tokenManager.withToken(getCartSuspend(this)) as CartDetailsResponse

    /**
     * Passes a typed invoke reference, so the result needs no cast, unlike the lambda-based calls.
     */
    suspend fun getExpressCart(): CartDetailsResponse = tokenManager.withToken(ExpressCartLoader(this)::invoke)

    suspend fun addToCart(type: SuggestProductsBlockType?, productId: Int, count: Int): AddToCartResponse =
        tokenManager.withToken(addToCartSuspend(this, type, productId, count)) as AddToCartResponse

    suspend fun addToExpressCart(productId: Int, count: Int): AddToCartResponse =
        tokenManager.withToken(addToExpressCartSuspend(this, productId, count)) as AddToCartResponse

    suspend fun editCart(type: SuggestProductsBlockType?, count: Int, productId: Int): CartResponse =
        tokenManager.withToken(editCartSuspend(this, type, count, productId)) as CartResponse

    suspend fun deleteFromCart(productId: Int): CartResponse =
        tokenManager.withToken(deleteFromCartSuspend(this, productId)) as CartResponse

    suspend fun deleteFromExpressCart(productId: Int): CartResponse =
        tokenManager.withToken(deleteFromExpressCartSuspend(this, productId)) as CartResponse

    suspend fun writeOffBonuses(bonuses: Int): CartResponse = tokenManager.withToken(BonusWriteOff(this, bonuses)::invoke)
}
