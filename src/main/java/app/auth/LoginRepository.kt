/*
 * Declares the suspend calls behind sign-in and account recovery: password login, SMS-code login
 * and registration, password reset through an email or phone code, and filling in the user
 * profile. Calls that end a flow return RenewTokenResponse, code-sending calls return
 * SmsSendResponse, and the code checks return nothing.
 */
package app.auth

import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.response.CodeConfirmationResponse
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.response.SmsSendResponse

interface LoginRepository {
    suspend fun loginByLoginAndPassword(login: String, password: String): RenewTokenResponse

    suspend fun postPhoneForCodeConfirmation(body: PhoneForCodeConfirmationBody): CodeConfirmationResponse

    suspend fun changePasswordPhone(phone: String, code: String, password: String, repeat: String): RenewTokenResponse

    suspend fun postPhoneForLogin(body: PhoneWithCodeBody): RenewTokenResponse

    suspend fun changePasswordEmail(email: String, code: String, password: String, repeat: String): RenewTokenResponse

    suspend fun sendRecoveryEmailCode(email: String): SmsSendResponse

    suspend fun postPhoneForRegistration(body: PhoneWithCodeBody): RenewTokenResponse

    suspend fun sendRecoveryPhoneCode(phone: String): SmsSendResponse

    /**
     * Returns Unit, so callers learn only that the check finished, and no result value is passed
     * back.
     */
    suspend fun checkPassUpdateEmailCode(email: String, code: String)

    suspend fun checkPassUpdatePhoneCode(phone: String, code: String)

    /**
     * cityId is an Int? and may be null.
     */
    suspend fun postUser(firstName: String, lastName: String, email: String, cityId: Int?)
}
