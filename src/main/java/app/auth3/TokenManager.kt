/*
 * Declares the contract for fetching, renewing and clearing auth tokens and the session id; every
 * operation suspends except getToken, which is a plain synchronous read.
 */
package app.auth3

import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.response.TokenResponse

interface TokenManager {
    suspend fun fetchTokens(): TokenResponse
    fun getToken(): String?
    suspend fun getRefreshToken(): String?
    suspend fun renewToken(response: RenewTokenResponse)
    suspend fun fetchSessionId(): String
    suspend fun clearTokens()
    suspend fun clearSession()
    /**
     * Hands a token string to block and returns whatever block returns.
     */
    suspend fun <T> withToken(block: suspend (String) -> T): T
    suspend fun logout()
}
