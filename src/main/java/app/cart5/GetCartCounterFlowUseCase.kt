package app.cart5

import app.cart2.CartStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The Cart tab's badge count: the product lines of the base and the express cart in the cart store, updated with it.
 */
class GetCartCounterFlowUseCase(private val productsInCartRepository: CartStore) {

    operator fun invoke(): Flow<Int> = productsInCartRepository.state
        .map { it.base.cartProducts.size + it.express.cartProducts.size }
        .distinctUntilChanged()
}
