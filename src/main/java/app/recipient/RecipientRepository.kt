package app.recipient

import auth.TokenManager

/**
 * Holds the API and token manager; request functions are defined as extensions on it.
 */
class RecipientRepository(
    val recipientApi: RecipientApi,
    val tokenManager: TokenManager,
)
