package token

import kotlinx.coroutines.CoroutineScope

/** The stored refresh token (its JSON), read as a block for withContext. */
class GetRefreshTokenSuspendLambda(private val repository: RefreshTokenRepository) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = repository.getRefreshToken()
}
