/*
 * Changes a user's password through the repository call that matches the change type, stores the
 * renewed tokens it returns, then hands that same response back.
 */
package app.password.update

import app.auth.LoginRepository
import auth.TokenManager
import app.ui.sections.PasswordChangeType
import ru.teldevex.petshop.network.models.response.RenewTokenResponse

class ChangePasswordUseCase(
    private val loginRepository: LoginRepository,
    private val tokenManager: TokenManager,
) {

    suspend operator fun invoke(
        login: String,
        currentPassword: String,
        newPassword: String,
        newPasswordRepeat: String,
        changeType: PasswordChangeType,
    ): RenewTokenResponse {
        val response = when (changeType) {
            PasswordChangeType.EMAIL -> loginRepository
                .changePasswordEmail(login, currentPassword, newPassword, newPasswordRepeat)

            PasswordChangeType.PHONE -> loginRepository
                .changePasswordPhone(login, currentPassword, newPassword, newPasswordRepeat)
        }

        // Runs only after the repository call returns; if that call throws, no tokens are saved
        // and the exception reaches the caller.
        tokenManager.saveRenewTokens(response)

        return response
    }
}
