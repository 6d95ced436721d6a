package app.di.graph

import petshop.network.api.AutoOrderApi
import petshop.network.api.CartApi
import petshop.network.auth.TokenManager

/**
 * Holds the cart and auto-order APIs that the cart use cases share.
 */
internal class CartRepository(val cartApi: CartApi, val autoOrderApi: AutoOrderApi, val tokenManager: TokenManager) {
}
