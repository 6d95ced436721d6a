package app.recipient

import auth.TokenManager

/**
 * Holds the API and token manager; request functions are defined as extensions on it.
 */
class RecipientRepository(
    val recipientApi: RecipientApi,
    val tokenManager: TokenManager,
) {
    /** Runs a request with the user's token (the requests' classes take it). */
    suspend fun <T> execute(block: suspend (token: String) -> T): T = tokenManager.withToken(block)
}
