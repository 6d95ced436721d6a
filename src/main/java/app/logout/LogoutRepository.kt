package app.logout

import auth.TokenManager
import petshop.network.api.AuthApi

/**
 * Ends the current session on the server (AuthApi.logout) and drops the stored tokens: the device goes on
 * as a guest, as at its first start (the debug panel's environment switch, the profile's logout and deletion).
 */
class LogoutRepository(private val tokenManager: TokenManager, private val authApi: AuthApi) {

    suspend fun logoutCurrent() {
        val deviceId = tokenManager.getDeviceId()
        tokenManager.withToken { accessToken -> authApi.logout(deviceId, accessToken) }
        tokenManager.clearAll()
    }
}
