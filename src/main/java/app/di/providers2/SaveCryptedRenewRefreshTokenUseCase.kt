/*
 * Encrypts the stored refresh token and saves it to encrypted storage. The plain token is read on
 * the IO dispatcher and encrypted with a cipher from the cryptography manager. The ciphertext and
 * the cipher's IV are then serialized to JSON through Moshi and written on the IO dispatcher.
 */
package app.di.providers2

import app.auth.crypto.EncryptedTokenStorage
import app.auth.crypto.SaveCryptedValueCoroutine
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.teldevex.petshop.domain.auth.models.CiphertextWrapper
import token.GetRefreshTokenSuspendLambda
import token.RefreshTokenRepository

internal class SaveCryptedRenewRefreshTokenUseCase(
    private val encryptedRefreshTokenRepository: EncryptedTokenStorage,
    private val cryptographyManager: CryptographyManager,
    private val refreshTokenRepository: RefreshTokenRepository,
    private val moshi: Moshi
) {

    suspend fun saveCryptedRenewRefreshToken() {
        // Without a stored refresh token, nothing is encrypted or saved.
        val token = withContext(Dispatchers.IO, GetRefreshTokenSuspendLambda(refreshTokenRepository)) ?: return
        val cipher = cryptographyManager.getInitializedCipherForEncryption("90Ea7rxQRtCd")
        val ciphertext: ByteArray = cipher.doFinal(token.toByteArray(charset("UTF-8")))
        val jsonMapped =
            moshi.adapter<CiphertextWrapper>(CiphertextWrapper::class.java).toJson(CiphertextWrapper(ciphertext, cipher.iv))
        withContext(Dispatchers.IO, SaveCryptedValueCoroutine(encryptedRefreshTokenRepository, jsonMapped))
    }
}
