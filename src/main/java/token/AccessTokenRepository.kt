/*
 * Reads and saves the access token through the injected storable. Each call switches to
 * Dispatchers.IO, so callers on any dispatcher just suspend until it finishes.
 */
package token

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.teldevex.roboswag.core.observables.storable.b_2

class AccessTokenRepository(
    private val accessTokenStorable: b_2<String, String, String>,
) {

    suspend fun getAccessToken(): String? = withContext(Dispatchers.IO) {
        accessTokenStorable.a()
    }

    suspend fun saveAccessToken(newAccessToken: String?) = withContext(Dispatchers.IO) {
        accessTokenStorable.b(newAccessToken)
    }
}
