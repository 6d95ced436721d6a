package app.cart5

import app.cart2.CartStore

/** The products in the carts as the cart store holds them, as a flow (the screens' holders pass it along). */
class GetCachedProductsFlowUseCase(
    private val productsInCartRepository: CartStore,
) {
    operator fun invoke() = productsInCartRepository.state
}
