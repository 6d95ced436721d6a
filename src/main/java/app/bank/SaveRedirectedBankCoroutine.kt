/*
 * Writes the given bank name through the repository's storable, where GetRedirectedBankCoroutine
 * reads it back.
 */
package app.bank

import kotlinx.coroutines.CoroutineScope

class SaveRedirectedBankCoroutine(private val sbpRepository: TelteVelRepository, private val bankName: String) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        sbpRepository.storable.set(bankName)
    }
}
