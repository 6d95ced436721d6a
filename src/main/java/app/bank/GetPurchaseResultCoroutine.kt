/*
 * Fetches one purchase's result with the caller's token, always asking for the DEFAULT result
 * type.
 */
package app.bank

import models.PurchaseResultType

class GetPurchaseResultCoroutine(private val repository: PurchaseRepository, private val purchaseId: Int) {

    suspend operator fun invoke(token: String) =
        repository.purchaseApi.getPurchaseResult(token, type = PurchaseResultType.DEFAULT, purchaseId = purchaseId)
}
