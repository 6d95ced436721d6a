/*
 * Reports whether biometric login is on: true only when the encrypted value read on the IO
 * dispatcher is neither null nor empty.
 */
package app.di.providers2

import app.auth.crypto.EncryptedTokenStorage
import app.auth.crypto.GetCryptedValueCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IsBiometricEnabledUseCase(private val encryptedRefreshTokenRepository: EncryptedTokenStorage) {

    suspend fun isBiometricEnabled() =
        !withContext(Dispatchers.IO, GetCryptedValueCoroutine(encryptedRefreshTokenRepository)).isNullOrEmpty()
}
