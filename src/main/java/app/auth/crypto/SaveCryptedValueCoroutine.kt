/*
 * Writes the token passed at construction into the holder's storable through b() when invoked, and
 * ignores the scope it is given.
 */
package app.auth.crypto

import kotlinx.coroutines.CoroutineScope

class SaveCryptedValueCoroutine(
    private val repository: EncryptedTokenStorage,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.storable.b(token)
    }
}
