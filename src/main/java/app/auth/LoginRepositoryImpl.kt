/*
 * Implements the authentication repository by turning each argument list into a request body and
 * sending it through AuthApi. TokenManager supplies the device header for each call: the device
 * fingerprint for password login and password changes, the device id for code confirmation, code
 * login and registration, and a token for the profile update. Only some methods switch to
 * Dispatchers.IO, while the others run on the caller's dispatcher.
 */
package app.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import petshop.network.api.AuthApi
import ru.teldevex.petshop.network.models.request.EmailBody
import ru.teldevex.petshop.network.models.request.EmailRecoveryBody
import ru.teldevex.petshop.network.models.request.EmailSmsBody
import ru.teldevex.petshop.network.models.request.LoginPasswordBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneRecoveryBody
import ru.teldevex.petshop.network.models.request.PhoneSmsBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.request.UserFillBody
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.response.SmsSendResponse
import auth.TokenManager

class LoginRepositoryImpl(
    internal val tokenManager: TokenManager,
    internal val api: AuthApi
) : LoginRepository {
    override suspend fun loginByLoginAndPassword(login: String, password: String): RenewTokenResponse = withContext(Dispatchers.IO) {
        api.loginWithPassword(tokenManager.getDeviceFingerprint(), LoginPasswordBody(login, password))
    }
    /**
     * Runs without withContext, on whatever dispatcher the caller uses, and returns the API result
     * unchanged, so its return type comes from sendConfirmationCode.
     */
    override suspend fun postPhoneForCodeConfirmation(
            body: PhoneForCodeConfirmationBody
        ) = api.sendConfirmationCode(tokenManager.getDeviceId(), body)

    override suspend fun changePasswordPhone(phone: String, code: String, password: String, repeat: String): RenewTokenResponse = withContext(Dispatchers.IO) {
        api.changePasswordBySms(tokenManager.getDeviceFingerprint(), PhoneRecoveryBody(phone, code, password, repeat))
    }
    override suspend fun postPhoneForLogin(body: PhoneWithCodeBody) = api.loginWithCode(tokenManager.getDeviceId(), body)

    override suspend fun changePasswordEmail(email: String, code: String, password: String, repeat: String): RenewTokenResponse = withContext(Dispatchers.IO) {
        api.changePasswordByEmail(tokenManager.getDeviceFingerprint(), EmailRecoveryBody(email, code, password, repeat))
    }
    /**
     * Sends only the email with no device header, unlike the password change that later uses the
     * code.
     */
    override suspend fun sendRecoveryEmailCode(email: String): SmsSendResponse = withContext(Dispatchers.IO){
        api.sendEmailRecoveryCode(EmailBody(email))
    }
    override suspend fun postPhoneForRegistration(body: PhoneWithCodeBody): RenewTokenResponse =
        api.signupWithCode(tokenManager.getDeviceId(), body)

    /**
     * Delegates to sendRecoveryPhoneCodeCoroutine on the IO dispatcher and returns its
     * SmsSendResponse.
     */
    override suspend fun sendRecoveryPhoneCode(phone: String): SmsSendResponse = withContext(Dispatchers.IO) {
        sendRecoveryPhoneCodeCoroutine(phone)
    }
    /**
     * The API result is discarded, and the method returns Unit once checkEmailRecoveryCode
     * completes.
     */
    override suspend fun checkPassUpdateEmailCode(email: String, code: String) {
        withContext(Dispatchers.IO) {
            api.checkEmailRecoveryCode(EmailSmsBody(email, code))
        }
    }
    override suspend fun checkPassUpdatePhoneCode(phone: String, code: String) {
        withContext(Dispatchers.IO) {
            api.checkSmsRecoveryCode(PhoneSmsBody(phone, code))
        }
    }
    /**
     * Takes the token from tokenManager.withToken. UserFillBody receives email first, then first
     * and last name, then cityId, which may be null, and a final null.
     */
    override suspend fun postUser(firstName: String, lastName: String, email: String, cityId: Int?) {
        tokenManager.withToken { token -> api.fillUserProfile(token, UserFillBody(email, firstName, lastName, cityId, null)) }
    }
}
