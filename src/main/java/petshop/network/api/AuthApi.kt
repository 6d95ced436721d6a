/*
 * Declares Retrofit calls for device registration, code-based login and signup, password login,
 * logout, password recovery and filling the profile after signup. Clients are identified in three
 * ways: X-DEVICE-ID for the code and logout calls, X-Fingerprint for password login and the
 * password-change calls, and X-Bearer-Token where a session is already held. loginWithCode,
 * signupWithCode, loginWithPassword, logout and both password-change calls all decode a
 * RenewTokenResponse. A non-2xx reply surfaces as an HttpException thrown from the suspend call.
 */
package petshop.network.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.EmailBody
import ru.teldevex.petshop.network.models.request.EmailRecoveryBody
import ru.teldevex.petshop.network.models.request.EmailSmsBody
import ru.teldevex.petshop.network.models.request.LoginPasswordBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneRecoveryBody
import ru.teldevex.petshop.network.models.request.PhoneSmsBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import ru.teldevex.petshop.network.models.request.UserFillBody
import ru.teldevex.petshop.network.models.response.CodeConfirmationResponse
import ru.teldevex.petshop.network.models.response.DeviceIdResponse
import ru.teldevex.petshop.network.models.response.RenewTokenResponse
import ru.teldevex.petshop.network.models.response.SmsSendResponse

interface AuthApi {
    /**
     * Posts to the same path as updateDevice. The only difference in the request is that this call
     * sends no X-Bearer-Token header.
     */
    @POST("/api/v5/mobile/auth/device/")
    suspend fun registerDevice(@Body body: DeviceBody): DeviceIdResponse

    @POST("/api/v5/mobile/auth/device/")
    suspend fun updateDevice(
        @Header("X-Bearer-Token") token: String,
        @Body body: DeviceBody
    ): DeviceIdResponse

    @POST("/api/v5/mobile/auth/confirm-code/send/")
    suspend fun sendConfirmationCode(
        @Header("X-DEVICE-ID") deviceId: String,
        @Body body: PhoneForCodeConfirmationBody
    ): CodeConfirmationResponse

    /**
     * Takes the same PhoneWithCodeBody and X-DEVICE-ID header as signupWithCode, so the path alone
     * tells login from signup.
     */
    @POST("/api/v5/mobile/auth/login/code/")
    suspend fun loginWithCode(
        @Header("X-DEVICE-ID") deviceId: String,
        @Body body: PhoneWithCodeBody
    ): RenewTokenResponse

    @POST("/api/v5/mobile/auth/signup/code/")
    suspend fun signupWithCode(
        @Header("X-DEVICE-ID") deviceId: String,
        @Body body: PhoneWithCodeBody
    ): RenewTokenResponse

    @POST("/api/v3/mobile/auth/login/password/")
    suspend fun loginWithPassword(
        @Header("X-Fingerprint") fingerprint: String,
        @Body body: LoginPasswordBody
    ): RenewTokenResponse

    /**
     * Sends both the device id and the token as headers but no body, and still decodes a
     * RenewTokenResponse.
     */
    @POST("/api/v5/mobile/auth/logout/current/")
    suspend fun logout(
        @Header("X-DEVICE-ID") deviceId: String,
        @Header("X-Bearer-Token") token: String
    ): RenewTokenResponse

    @POST("/api/v3/mobile/recovery/code/send/sms/")
    suspend fun sendSmsRecoveryCode(
        @Header("X-Fingerprint") fingerprint: String,
        @Body body: PhoneForCodeConfirmationBody
    ): SmsSendResponse

    @POST("/api/v3/mobile/recovery/code/send/email/")
    suspend fun sendEmailRecoveryCode(@Body body: EmailBody): SmsSendResponse

    /**
     * Returns Unit, as does checkEmailRecoveryCode, so Retrofit discards any reply body. The
     * caller learns the outcome only from whether the call returns normally or throws.
     */
    @POST("/api/v3/mobile/recovery/code/check/sms/")
    suspend fun checkSmsRecoveryCode(@Body body: PhoneSmsBody)

    @POST("/api/v3/mobile/recovery/code/check/email/")
    suspend fun checkEmailRecoveryCode(@Body body: EmailSmsBody)

    @POST("/api/v3/mobile/recovery/password/change/sms/")
    suspend fun changePasswordBySms(
        @Header("X-Fingerprint") fingerprint: String,
        @Body body: PhoneRecoveryBody
    ): RenewTokenResponse

    @POST("/api/v3/mobile/recovery/password/change/email/")
    suspend fun changePasswordByEmail(
        @Header("X-Fingerprint") fingerprint: String,
        @Body body: EmailRecoveryBody
    ): RenewTokenResponse

    @POST("/api/v3/mobile/signup/user/fill/")
    suspend fun fillUserProfile(
        @Header("X-Bearer-Token") token: String,
        @Body body: UserFillBody
    )
}
