/*
 * Models the login screen as either an editable form or an error. Both keep the entered passwords
 * and help-button visibility, so these values carry over between the two.
 */
package app.login6

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class LoginState(
    open val password: String,
    open val isHelpButtonVisible: Boolean,
    open val repeatPassword: String,
): ViewState {

    /**
     * Every field has a default, so Content() is the blank form. The visibility, error, enabled
     * and loading flags are independent booleans.
     */
    data class Content(
        override val password: String = "",
        override val repeatPassword: String = "",
        override val isHelpButtonVisible: Boolean = false,

        val passwordLabel: String = "",
        val repeatPasswordLabel: String = "",

        val isPasswordVisible: Boolean = false,
        val isRepeatPasswordVisible: Boolean = false,

        val isPasswordError: Boolean = false,
        val isRepeatPasswordError: Boolean = false,

        val isButtonEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val isHelpButtonLoading: Boolean = false,
    ) : LoginState(password, isHelpButtonVisible, repeatPassword)

    class Error(
        override val password: String,
        override val repeatPassword: String,
        val error: Throwable,
        override val isHelpButtonVisible: Boolean,
    ) : LoginState(password, isHelpButtonVisible, repeatPassword)
}

/**
 * Returns null for Error, so a safe call on the result updates only Content.
 */
fun LoginState.asContent() = this as? LoginState.Content
