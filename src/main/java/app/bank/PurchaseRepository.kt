package app.bank

import api.PurchaseApi
import auth.TokenManager

/**
 * Holds the purchase API together with the token manager it needs.
 */
class PurchaseRepository(
    val purchaseApi: PurchaseApi,
    val tokenManager: TokenManager
) {
    // The calls take the access token from the token manager; their bodies are the coroutine classes beside.
    suspend fun registerPurchase(purchaseId: Int) = tokenManager.withToken { RegisterPurchaseCoroutine(this, purchaseId)(it) }

    suspend fun registerTelteVel(purchaseId: Int) = tokenManager.withToken { RegisterTelteVelCoroutine(this, purchaseId)(it) }

    suspend fun getPurchaseResult(purchaseId: Int) = tokenManager.withToken { GetPurchaseResultCoroutine(this, purchaseId)(it) }
}
