/*
 * Reports whether a refresh token is stored and not yet expired, reading it from the token manager
 * on every call.
 */
package app.domain.profile

import auth.TokenManager
import ru.teldevex.petshop.network.models.response.TokenResponse
import util.isExpired

class IsRefreshTokenValidUseCase(
    private val tokenManager: TokenManager
) {

    suspend operator fun invoke(): Boolean {
        val refreshToken: TokenResponse? = tokenManager.getRefreshToken()
        return (refreshToken != null && !isExpired(refreshToken))
    }
}
