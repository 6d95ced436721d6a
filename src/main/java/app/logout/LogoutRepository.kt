package app.logout

import auth.TokenManager
import petshop.network.api.AuthApi

/**
 * Ends the current session on the server (AuthApi.logout) and keeps the tokens it answers with: the
 * device goes on as a guest (the debug panel's environment switch, the profile's logout).
 */
class LogoutRepository(private val tokenManager: TokenManager, private val authApi: AuthApi) {

    suspend fun logoutCurrent() {
        val deviceId = tokenManager.getDeviceId()
        val tokens = tokenManager.withToken { accessToken -> authApi.logout(deviceId, accessToken) }
        tokenManager.saveRenewTokens(tokens)
    }
}
