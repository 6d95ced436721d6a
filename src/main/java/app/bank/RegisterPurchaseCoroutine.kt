/*
 * Registers a purchase through the API, sending its id in a RegisterPurchaseBody with the caller's
 * token.
 */
package app.bank

import ru.teldevex.petshop.network.models.request.RegisterPurchaseBody

class RegisterPurchaseCoroutine(private val repository: PurchaseRepository, private val purchaseId: Int) {

    suspend operator fun invoke(token: String) =
        repository.purchaseApi.registerPurchase(token, RegisterPurchaseBody(purchaseId))
}
