/*
 * Completes a confirmation-code step for login, registration or a password reset or update, then
 * reports whether the user's city changed. invoke chooses a repository call by ConfirmationType;
 * auth and registration return renew tokens, while both password flows go through sendCode, which
 * returns null, so invoke returns false at once. With a response, tokens are saved, device info is
 * posted, and the location is read before and after synchronize so their city ids can be compared.
 * CancellationException is always rethrown so coroutine cancellation still propagates.
 */
package app.login7

import app.auth.LoginRepository
import app.di.inject.GetLocationInteractor
import auth.TokenManager
import app.ui.sections.CodeType
import app.ui.sections.ConfirmationType
import java.util.concurrent.CancellationException
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.response.RenewTokenResponse

class PostCodeConfirmationInteractor(
    private val loginRepository: LoginRepository,
    private val tokenManager: TokenManager,
    private val getLocationInteractor: GetLocationInteractor,
) {

    suspend operator fun invoke(
        login: String,
        password: String,
        type: ConfirmationType,
        codeType: CodeType
    ): Boolean {
        // The elvis on the when result returns false for any null response, so tokens are saved
        // only when a response exists.
        val response = when (type) {
            ConfirmationType.PASSWORD_UPDATE, ConfirmationType.PASSWORD_RESET -> sendCode(login, password, codeType)
            ConfirmationType.AUTH -> {
                loginRepository.postPhoneForLogin(PhoneWithCodeBody(login, password))
            }

            ConfirmationType.REGISTRATION -> {
                loginRepository.postPhoneForRegistration(PhoneWithCodeBody(login, password))
            }
        } ?: return false
        tokenManager.saveRenewTokens(response)

        if (type != ConfirmationType.PASSWORD_UPDATE) {
            // Any other failure of the device-info post is swallowed, so it cannot stop the
            // location comparison below.
            runCatching {
                tokenManager.postDeviceInfoAuth()
            }.onFailure { err ->
                if (err is CancellationException) {
                    throw err
                }
            }
        }

        // Read before synchronize so there is a value to compare with; city 5 before and 7 after
        // gives true, 5 and 5 gives false.
        val startLocation = getLocationInteractor.getLocation()
        // If synchronize throws anything other than cancellation, the starting location is reused,
        // so the result is false rather than an exception.
        val finalLocation = runCatching { getLocationInteractor.synchronize() }
            .onFailure { err -> if (err is CancellationException) throw err }
            .getOrDefault(startLocation)
        val locationChanged = startLocation.cityOrDefault.id != finalLocation.cityOrDefault.id

        return locationChanged
    }

    // Only verifies the password update code; no tokens are returned for this flow.
    private suspend fun sendCode(
        login: String,
        password: String,
        codeType: CodeType
    ): RenewTokenResponse? {
        // The code type only selects which repository check runs; that call's return value is
        // discarded.
        when (codeType) {
            CodeType.PHONE -> loginRepository.checkPassUpdatePhoneCode(login, password)
            CodeType.EMAIL -> loginRepository.checkPassUpdateEmailCode(login, password)
        }
        return null
    }

}
