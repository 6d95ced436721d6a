/*
 * Forwards the registration of a purchase id straight to the repository and returns its response
 * unchanged.
 */
package purchase

import app.bank.PurchaseRepository
import ru.teldevex.petshop.network.models.response.RegisterPurchaseResponse

class RegisterPurchaseUseCase(
    private val purchaseRepository: PurchaseRepository
) {
    suspend fun registerPurchase(purchaseId: Int): RegisterPurchaseResponse {
        return purchaseRepository.registerPurchase(purchaseId)
    }
}
