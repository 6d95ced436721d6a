package app.auth.crypto

class GetCryptedValueCoroutine(
    private val repository: EncryptedRefreshTokenRepository
) {
    /**
     * Returns whatever the storable's read yields; no decryption or null handling happens here.
     */
    suspend fun invoke() = repository.storable.a()
}
