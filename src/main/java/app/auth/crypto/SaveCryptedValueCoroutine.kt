package app.auth.crypto

class SaveCryptedValueCoroutine(
    private val repository: EncryptedRefreshTokenRepository,
    private val token: String
) {
    suspend fun invoke() {
        // The token is fixed at construction, so each instance always writes that same value.
        repository.storable.b(token)
    }
}
