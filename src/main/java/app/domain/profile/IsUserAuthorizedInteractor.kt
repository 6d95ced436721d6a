/*
 * Treats the user as authorized only when the refresh token is valid and a non-empty access token
 * is stored; the access token is read only after the refresh check passes.
 */
package app.domain.profile

import token.AccessTokenRepository

class IsUserAuthorizedInteractor(
    private val isRefreshTokenValidUseCase: IsRefreshTokenValidUseCase,
    private val accessTokenRepository: AccessTokenRepository
) {

    suspend operator fun invoke(): Boolean {
        if (!isRefreshTokenValidUseCase()) {
            return false
        }
        val accessToken: String? = accessTokenRepository.getAccessToken()
        return !accessToken.isNullOrEmpty()
    }

    /** [invoke] under the name the use cases and view models call. */
    suspend fun isUserAuthorized(): Boolean = invoke()
}
