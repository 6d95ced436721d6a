/*
 * Sends the same RegisterPurchaseBody as plain registration, but through the API's
 * registerTelteVel call.
 */
package app.bank

import ru.teldevex.petshop.network.models.request.RegisterPurchaseBody

class RegisterTelteVelCoroutine(private val repository: PurchaseRepository, private val purchaseId: Int) {

    suspend operator fun invoke(token: String) =
        repository.purchaseApi.registerTelteVel(token, RegisterPurchaseBody(purchaseId))
}
