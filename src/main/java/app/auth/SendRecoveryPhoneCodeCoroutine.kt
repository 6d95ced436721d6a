package app.auth

import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody

internal suspend fun LoginRepositoryImpl.sendRecoveryPhoneCodeCoroutine(
    phone: String,
) {
    // Sends the device fingerprint from the token manager together with the phone, so the recovery
    // code request is bound to this device.
    return this.api.sendSmsRecoveryCode(
        tokenManager.getDeviceFingerprint(),
        body = PhoneForCodeConfirmationBody(
            phone = phone
        )
    )
}
