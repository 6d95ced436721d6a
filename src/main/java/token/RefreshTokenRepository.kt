/*
 * Reads and saves the refresh token through the injected storable. Each call switches to
 * Dispatchers.IO, so callers on any dispatcher just suspend until it finishes.
 */
package token

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.teldevex.roboswag.core.observables.storable.b_2

class RefreshTokenRepository(
    private val refreshTokenStorable: b_2<String, String, String>
) {

    suspend fun getRefreshToken(): String? = withContext(Dispatchers.IO) {
        refreshTokenStorable.a()
    }

    suspend fun saveRefreshToken(newRefreshToken: String?) = withContext(Dispatchers.IO) {
        refreshTokenStorable.b(newRefreshToken)
    }
}
