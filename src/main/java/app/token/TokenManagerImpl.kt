/*
 * Keeps the access token, the refresh token and the device id used for network calls. Both tokens
 * are stored as JSON text of TokenResponse and parsed again with Moshi on each read. withToken
 * hands a live access token to a block and retries the block once after a renewal when the server
 * rejects the token. Renewal runs through requestNewAccessToken, which holds refreshMutex, calls
 * the renew endpoint and stores both new tokens through saveRenewTokens. Device registration is
 * authenticated when an access token is stored and anonymous otherwise.
 */
package app.token

import app.device.DeviceIdRepository
import app.device.DeviceInfoHolder
import auth.TokenManager
import com.squareup.moshi.Moshi
import errors.ErrorType
import errorhandling.errorType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import petshop.network.api.ProductApi
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.request.RefreshTokenBody
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.response.TokenResponse
import token.AccessTokenRepository
import token.MigrationRepository
import token.RefreshTokenRepository
import app.di.providers2.IsBiometricEnabledUseCase
import app.di.providers2.LoginCleanupUseCase
import app.di.providers2.PostDeviceUseCase
import app.di.providers2.SaveCryptedRenewRefreshTokenUseCase
import util.isExpired

internal class TokenManagerImpl(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val migrationRepository: MigrationRepository,
    private val saveCryptedTokenUseCase: SaveCryptedRenewRefreshTokenUseCase,
    private val isBiometricEnabledUseCase: IsBiometricEnabledUseCase,
    private val logoutByExpiredTokenUseCase: LoginCleanupUseCase,
    private val deviceFingerprintRepository: DeviceInfoHolder,
    private val tokenApi: ProductApi,
    private val moshi: Moshi,
    private val postDeviceUseCase: PostDeviceUseCase
) : TokenManager {

    /**
     * Serializes renewals so that concurrent callers holding an expired token lead to one renew
     * request rather than several.
     */
    private val refreshMutex = Mutex()
    override suspend fun getRefreshToken(): TokenResponse? =
        refreshTokenRepository.getRefreshToken()?.let { moshi.adapter(TokenResponse::class.java).fromJson(it) }

    override suspend fun getDeviceId(): String {
        // Registers the device first when no id is stored yet, then reads the id again
        if (deviceIdRepository.getDeviceId().isNullOrEmpty()) {
            postDeviceInfo()
        }
        return deviceIdRepository.getDeviceId() ?: throw Exception("deviceId must not be null")
    }

    override suspend fun postDeviceInfoAuth() {
        // Returns early with no access token stored, so unlike postDeviceInfo this never falls
        // back to an anonymous registration.
        getStorableAccessToken() ?: return

        withToken { token ->
            val deviceId = postDeviceUseCase.fetchDeviceId(token)
            deviceIdRepository.saveDeviceId(deviceId)
        }
    }

    override suspend fun <T> withToken(block: suspend (accessToken: String) -> T): T = withContext(Dispatchers.IO) {
        try {
            // Getting the token sits inside the try, so a ServerException thrown while renewing is
            // classified the same way as one thrown by the block.
            val token = getActualAccessToken()
            block(token)
        } catch (e: ServerException) {
            when (e.errorType()) {
                ErrorType.UNAUTHORIZED_ACCESS -> {
                    // Both stored tokens are wiped before rethrowing, so later calls find no token
                    // to use.
                    clearAll()
                    throw e
                }
                ErrorType.WRONG_ACCESS_TOKEN -> {
                    // Clearing the rejected token matters because requestNewAccessToken first
                    // rechecks the stored access token and would otherwise return the same
                    // rejected value.
                    accessTokenRepository.saveAccessToken(null)
                }
                else -> throw e
            }

            val token = requestNewAccessToken()
            // This second attempt sits outside the try, so a second failure propagates to the
            // caller without another retry.
            block(token)
        }
    }

    override suspend fun postDeviceInfo() {

        // The stored token is only checked for presence here, and withToken may still renew it
        // before the request.
        getStorableAccessToken()?.let { _ ->
            withToken { token ->
                val deviceId = postDeviceUseCase.fetchDeviceId(token)
                deviceIdRepository.saveDeviceId(deviceId)
            }
        } ?: run {
            val deviceId = postDeviceUseCase.fetchDeviceId(null)
            deviceIdRepository.saveDeviceId(deviceId)
        }
    }

    override fun getDeviceFingerprint(): String = deviceFingerprintRepository.lazyDevice.value

    override suspend fun saveRenewTokens(response: RenewTokenResponse) {
        migrationRepository.saveMigrationCompleted()

        // Each token is serialized whole, expiry included, so getStorableAccessToken and
        // getRefreshToken can pass it to isExpired later.
        accessTokenRepository.saveAccessToken(
            moshi.adapter(TokenResponse::class.java).toJson(response.accessToken)
        )

        refreshTokenRepository.saveRefreshToken(
            moshi.adapter(TokenResponse::class.java).toJson(response.refreshToken)
        )

        // An encrypted copy of the refresh token is saved only when biometrics are enabled.
        if (isBiometricEnabledUseCase.isBiometricEnabled().not()) return
        saveCryptedTokenUseCase.saveCryptedRenewRefreshToken()
    }

    override suspend fun clearAll() {
        refreshTokenRepository.saveRefreshToken(null)
        accessTokenRepository.saveAccessToken(null)
    }

    override suspend fun getStoredDeviceId(): String? =
        deviceIdRepository.getDeviceId()

    private suspend fun getStorableAccessToken(): TokenResponse? =
        accessTokenRepository.getAccessToken()?.let { moshi.adapter(TokenResponse::class.java).fromJson(it) }

    private suspend fun getActualAccessToken(): String = withContext(Dispatchers.IO) {
        // A missing token or one that isExpired rejects leads to a renewal.
        getStorableAccessToken()?.takeUnless { isExpired(it) }?.value ?: requestNewAccessToken()
    }

    // Any failure other than cancellation while refreshing clears the stored tokens and reports a wrong refresh token
    private suspend fun requestNewAccessToken(): String {
        return runCatching {
            refreshMutex.withLock {
                val refreshResponse = getRefreshToken()
                // This recheck under the lock lets a caller that waited on the mutex reuse the
                // token saved by the previous holder instead of renewing again.
                getStorableAccessToken()?.takeUnless { isExpired(it) }?.value ?: run {
                    // A missing or expired refresh token never reaches the network.
                    if (refreshResponse == null || isExpired(refreshResponse)) {
                        throw WRONG_REFRESH_TOKEN_EXCEPTION
                    } else {
                        val renewTokens = requestRenewTokens(refreshToken = refreshResponse.value)
                        saveRenewTokens(renewTokens)
                        renewTokens.accessToken.value
                    }
                }
            }
        }.onFailure {
            if (it is CancellationException) throw it
            clearAll()
        }.getOrElse { throw WRONG_REFRESH_TOKEN_EXCEPTION }
    }

    private suspend fun requestRenewTokens(refreshToken: String): RenewTokenResponse {
        return try {
            tokenApi.renewToken(
                device = deviceIdRepository.getDeviceId(),
                fp = deviceFingerprintRepository.lazyDevice.value,
                renewToken = RefreshTokenBody(refreshToken)
            )
        } catch (e: ServerException) {
            // Only WRONG_REFRESH_TOKEN calls the logout use case, but every ServerException is
            // rethrown and still leads requestNewAccessToken to clear the tokens.
            if (e.errorType() == ErrorType.WRONG_REFRESH_TOKEN) {
                logoutByExpiredTokenUseCase.invoke()
            }
            throw e
        }
    }

    private companion object {

        /**
         * One shared instance is thrown for every failed renewal, so callers can only tell these
         * failures apart by their error type.
         */
        private val WRONG_REFRESH_TOKEN_EXCEPTION = ServerException(
            exceptionType = ErrorType.WRONG_REFRESH_TOKEN
        )
    }
}
