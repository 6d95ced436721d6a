package app.bank

import api.PurchaseApi
import auth.TokenManager

/**
 * Holds the purchase API together with the token manager it needs.
 */
class PurchaseRepository(
    val purchaseApi: PurchaseApi,
    val tokenManager: TokenManager
)
