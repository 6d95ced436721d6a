/*
 * Returns a usable access token: the stored one, refreshed first if expired; with none stored it
 * waits 500 ms under the mutex, then throws.
 */
package app.token

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds
import tokens.isExpired

internal suspend fun TokenManagerImpl.getActualAccessTokenCoroutine(): String {
    val token = getStorableAccessToken()
    if (token != null) {
        return if (token.isExpired()) refreshAccessToken() else token.value
    }
    // Holding the mutex during the delay makes concurrent callers without a token wait one after
    // another before each throws.
    mutex.withLock {
        delay(500.milliseconds)
    }
    throw WRONG_REFRESH_TOKEN_EXCEPTION
}
