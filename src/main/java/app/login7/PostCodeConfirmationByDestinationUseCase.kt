/*
 * Requests a confirmation code for a phone or email and turns the repository's reply into
 * CodeConfirmationParams. For a password reset, the channel picks the email or phone recovery
 * call. That result is always marked SMS and PASSWORD_UPDATE. Every other confirmation type goes
 * through the phone confirmation request, where the reply's userExists flag chooses between AUTH
 * and REGISTRATION.
 */
package app.login7

import app.auth.LoginRepository
import app.auth.codeconfirmation.CodeConfirmationParams
import app.ui.sections.ConfirmationType
import app.ui.sections.RecoveryChannel
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.type.CodeConfirmationType

/**
 * Юзкейс для получения кода подтверждения адреса/телефона.
 *
 * @property loginRepository [LoginRepository]
 */
class PostCodeConfirmationByDestinationUseCase(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(
        recipient: String,
        params: ConfirmationType,
        channel: RecoveryChannel
    ): CodeConfirmationParams =
        when (params) {
            ConfirmationType.PASSWORD_RESET -> {
                // The value named emailRecovery holds the reply of whichever channel ran, and only
                // its lifetime is kept.
                when (channel) {
                    RecoveryChannel.EMAIL -> loginRepository.sendRecoveryEmailCode(recipient)
                    RecoveryChannel.PHONE -> loginRepository.sendRecoveryPhoneCode(recipient)
                }.let { emailRecovery ->
                    CodeConfirmationParams(
                        recovery = emailRecovery.lifetime,
                        codeConfirmationType = CodeConfirmationType.SMS,
                        type = ConfirmationType.PASSWORD_UPDATE
                    )
                }
            }
            else -> {
                // Any type other than PASSWORD_RESET, including PASSWORD_UPDATE, sends the
                // recipient as a phone number.
                postPhoneForCodeConfirmation(recipient)
            }
        }

    suspend fun postPhoneForCodeConfirmation(recipient: String): CodeConfirmationParams =
        loginRepository.postPhoneForCodeConfirmation(PhoneForCodeConfirmationBody(recipient))
            .run {
                CodeConfirmationParams(
                    recovery = lifetime,
                    codeConfirmationType = type,
                    type = if (userExists) {
                        ConfirmationType.AUTH
                    } else {
                        ConfirmationType.REGISTRATION
                    }
                )
            }
}
