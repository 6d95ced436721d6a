/*
 * Reads the stored value by calling a() on the holder's storable and ignores the scope it is
 * given.
 */
package app.auth.crypto

import kotlinx.coroutines.CoroutineScope

class GetCryptedValueCoroutine(
    private val repository: EncryptedTokenStorage
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = repository.storable.a()
}
