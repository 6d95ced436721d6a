/*
 * Asks the backend API to send a recovery code by SMS to the given phone, passing the device
 * fingerprint from the token manager with the request.
 */
package app.auth

import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.response.SmsSendResponse

internal suspend fun LoginRepositoryImpl.sendRecoveryPhoneCodeCoroutine(
    phone: String,
): SmsSendResponse {
    return this.api.sendSmsRecoveryCode(
        tokenManager.getDeviceFingerprint(),
        body = PhoneForCodeConfirmationBody(
            phone = phone
        )
    )
}
