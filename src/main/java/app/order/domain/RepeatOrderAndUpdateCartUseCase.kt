/*
 * Repeats a past order on the server through the token manager and then reloads the cart data. If
 * the repeat call throws, the cart is not reloaded.
 */
package app.order.domain

import app.cart5.GetCartDataUseCase
import app.order.payment.OrdersRepository
import app.order.payment.RepeatOrderCoroutine

class RepeatOrderAndUpdateCartUseCase(
    private val ordersRepository: OrdersRepository,
    private val getCartDataUseCase: GetCartDataUseCase
) {
    suspend fun repeatOrderAndUpdateCart(orderId: Int) {
        ordersRepository.tokenManager.execute(RepeatOrderCoroutine(ordersRepository, orderId)::invoke)
        // load new cart data
        getCartDataUseCase.invoke()
    }
}
