/*
 * Models the login screen as a form or an error, both keeping the typed email and password.
 */
package app.login.state

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

// isHelpButtonVisible is accepted by the base constructor but not stored
abstract class LoginState(
    open val email: String,
    isHelpButtonVisible: Boolean,
    open val password: String,
) : ViewState {

    /**
     * The defaults give an empty form with no errors, hidden password and a disabled get-code
     * button.
     */
    data class Content(
        override val email: String = "",
        val isEmailError: Boolean = false,
        override val password: String = "",
        val isPasswordError: Boolean = false,
        val isPasswordVisible: Boolean = false,
        val isGetCodeButtonEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val isHelpButtonVisible: Boolean = false,
        val isHelpButtonLoading: Boolean = false,
    ) : LoginState(email, isHelpButtonVisible, password)

    /**
     * Keeps the typed email and password beside the Throwable.
     */
    data class Error(
        val error: Throwable,
        override val email: String,
        override val password: String,
        val isHelpButtonVisible: Boolean,
    ) : LoginState(email, isHelpButtonVisible, password)
}
