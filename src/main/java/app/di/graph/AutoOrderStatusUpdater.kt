/*
 * Asks the auto-order API for the auto-order status of a given cart, sending the body fixed at
 * construction.
 */
package app.di.graph

import ru.teldevex.petshop.network.models.request.CartAutoOrderStatusBody

internal class AutoOrderStatusUpdater(private val repository: CartRepository, private val statusBody: CartAutoOrderStatusBody) {

    suspend operator fun invoke(
        cartId: String,
    ) = repository.autoOrderApi.getAutoOrderStatus(cartId, statusBody)
}
