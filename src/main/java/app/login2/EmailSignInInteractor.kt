/*
 * Signs a user in with a login and password, stores the returned tokens, then resynchronizes the
 * session location and reports whether its city changed.
 */
package app.login2

import app.auth.LoginRepository
import app.di.inject.GetLocationInteractor
import auth.TokenManager
import kotlin.coroutines.cancellation.CancellationException

class EmailSignInInteractor(
    private val authApi: LoginRepository,
    private val tokenStorage: TokenManager,
    private val sessionProvider: GetLocationInteractor
) {
    /**
     * Failures from login or from saving tokens propagate to the caller. Only a failed
     * `synchronize` is absorbed, and cancellation is rethrown so coroutine cancellation still
     * works.
     */
    suspend operator fun invoke(login: String, password: String) : Boolean {
        val response = authApi.loginByLoginAndPassword(login, password)
        tokenStorage.saveRenewTokens(response)
        // This is read before syncing so there is a value to compare against.
        val old = sessionProvider.getLocation()
        // 同步失败时沿用之前的值，返回值表示城市是否发生变化
        val new = runCatching { sessionProvider.synchronize() }
            .onFailure { err -> if (err is CancellationException) throw err }
            .getOrDefault(old)
        // For example, old city A and synced city B give `true`, while a failed sync falls back to
        // `old` and gives `false`.
        return old.city != new.city
    }
}
