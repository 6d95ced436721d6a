/*
 * Returns the stored redirected bank, or an empty string when the storable yields null.
 */
package app.bank

import kotlinx.coroutines.CoroutineScope

class GetRedirectedBankCoroutine(private val sbpRepository: TelteVelRepository) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): String {
        return sbpRepository.storable.get() ?: ""
    }
}
