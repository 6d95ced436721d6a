/*
 * Forwards a TelteVel registration for a purchase id to the repository and returns its response
 * unchanged.
 */
package purchase

import app.bank.PurchaseRepository
import ru.teldevex.petshop.network.models.response.RegisterTelteVelResponse

class RegisterTelteVelUseCase(
    private val purchaseRepository: PurchaseRepository
) {
    suspend fun registerTelteVel(purchaseId: Int): RegisterTelteVelResponse {
        return purchaseRepository.registerTelteVel(purchaseId)
    }
}
