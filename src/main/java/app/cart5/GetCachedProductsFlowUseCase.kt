package app.cart5

import app.cart2.CartStore
import app.cart3.Cart
import kotlinx.coroutines.flow.StateFlow

/** The cart store's carts (base and express) as they change, the current one first. */
class GetCachedProductsFlowUseCase(private val productsInCartRepository: CartStore) {

    operator fun invoke(): StateFlow<Cart> = productsInCartRepository.state
}
