/*
 * Drives the new-password form. Each LoginEvent in handleAction reads the current LoginState,
 * builds a changed copy of its Content and writes it back with setCurrentState. Typing in either
 * field rechecks both fields and enables the button only when both reach the minimum length and
 * match. A button click either launches the password-change job under a fixed key with the SKIP
 * policy, or flags the first failing field and shows its error. pendingError keeps the last
 * validation error between clicks until either field is edited.
 */
package ru.midabex.app.feature_login.password_update.screen

import androidx.lifecycle.viewModelScope
import app.login3.LoginFlowDependencies as LoginFlowHolder
import app.screen.ScreenDependencies
import app.errors.InputException.PasswordsMismatch
import app.errors.InputException.TooShortInput
import actionhandler.EventSink
import actionhandler.RetainedMarker
import coroutines.id.JobPolicy.SKIP
import app.di.inject.GetLocationInteractor
import app.login5.LoginEffect
import app.login6.LoginEvent
import app.login6.LoginState
import app.login6.asContent
import app.base.viewmodel.BaseViewModel
import app.di.bundle.postPasswordChangesTask
import app.login.navigation.LoginNavigation
import app.di.bundle.Destination
import ru.teldevex.petshop.R
import app.placemark.ContextStringProvider
import app.password.update.ChangePasswordUseCase

/**
 * Starts as LoginState.Content with the two new-password labels; every other Content field takes
 * its default.
 */
class PasswordUpdateViewModel(
    internal val args: Destination,
    dependencies: ScreenDependencies,
    private val getLocationInteractor: GetLocationInteractor,
    internal val changePasswordUseCase: ChangePasswordUseCase,
    internal val passwordUpdateCoordinator: LoginFlowHolder,
    @RetainedMarker
    internal val authorizationAction: EventSink<String>,
    private val resources: ContextStringProvider
) : BaseViewModel<Destination, LoginEvent, LoginState, LoginEffect>(
    initialState = LoginState.Content(
        passwordLabel = resources.getString(R.string.enter_new_password),
        repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
    ),
    dependencies = dependencies
) {

    /**
     * Last validation error shown on a click. It is shown again when a later click finds both
     * fields valid and matching but isValid false, and it is cleared by any text change.
     */
    private var pendingError: Throwable? = null

    override fun handleAction(action: LoginEvent) {
        when (val event = action) {
            LoginEvent.OnButtonClick -> {
                val currentState = getCurrentState() as LoginState
                // True only for a Content state with the button enabled and equal texts; any other
                // state falls through the elvis to false.
                val isValid = currentState.asContent()?.let {
                    it.isButtonEnabled
                            && (currentState.password == currentState.repeatPassword)
                } ?: false
                if (isValid) {
                    viewModelScope.launchJob(
                        key = "post_password_changes_job", jobPolicy = SKIP,
                        block = { postPasswordChanges() },
                        onError = { error -> dependencies.exceptionHandler.showError(error) }
                    )
                } else {
                    // Checks run in order: password length, repeat length, match. Only the first
                    // failure is flagged; for example, a password of "abc" flags the password
                    // field even if the repeat is also short.
                    val isPasswordValid = currentState.password.orEmpty().isValidPassword()
                    if (!isPasswordValid) {
                        val newState = (getCurrentState() as? LoginState)?.asContent()?.copy(
                            isPasswordError = true,
                            passwordLabel = resources.getString(R.string.invalid_input),
                            repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
                            isRepeatPasswordError = false,
                            isButtonEnabled = false,
                        ) ?: getCurrentState()
                        // If the state isn't Content, the elvis keeps the current state unchanged,
                        // so only the error message and pendingError change.
                        setCurrentState(newState as LoginState)
                        dependencies.exceptionHandler.showError(TooShortInput)
                        pendingError = TooShortInput
                    } else {
                        // Example: password "secret1" passes, repeat "abc" has 3 characters, fewer
                        // than 6, so the repeat field is flagged.
                        val isRepeatPasswordValid = currentState.repeatPassword.orEmpty().isValidPassword()
                        if (!isRepeatPasswordValid) {
                            val newState = (getCurrentState() as? LoginState)?.asContent()?.copy(
                                isRepeatPasswordError = true,
                                passwordLabel = resources.getString(R.string.enter_new_password),
                                repeatPasswordLabel = resources.getString(R.string.invalid_input),
                                isPasswordError = false,
                                isButtonEnabled = false,
                            ) ?: getCurrentState()
                            setCurrentState(newState as LoginState)
                            dependencies.exceptionHandler.showError(TooShortInput)
                            pendingError = TooShortInput
                        } else {
                            // Both fields have 6 or more characters but differ, for example
                            // "secret1" and "secret2", so the repeat field gets the mismatch
                            // label.
                            if (currentState.password != currentState.repeatPassword) {
                                val newState = (getCurrentState() as? LoginState)?.asContent()?.copy(
                                    isRepeatPasswordError = true,
                                    repeatPasswordLabel = resources.getString(R.string.repeat_new_password_error),
                                    isPasswordError = false,
                                    isButtonEnabled = false,
                                ) ?: getCurrentState()
                                setCurrentState(newState as LoginState)
                                dependencies.exceptionHandler.showError(PasswordsMismatch)
                                pendingError = PasswordsMismatch
                            } else {
                                // Both fields pass and match, yet isValid was false, for example
                                // because the button was disabled; replay the stored error if
                                // there is one.
                                val err = pendingError
                                if (err != null) {
                                    dependencies.exceptionHandler.showError(err)
                                }
                            }
                        }
                    }
                }
            }
            is LoginEvent.OnPasswordChanged -> {
                val newState = (getCurrentState() as? LoginState)?.asContent()?.let { loginState ->
                    val isEnabled = event.text.run {
                        // Enabled only if the new text and the stored repeat both have at least 6
                        // characters and are equal. "abcdef" with repeat "abcdef" gives true;
                        // "abcde" gives false.
                        isValidPassword() && loginState.repeatPassword.orEmpty().isValidPassword() && event.text == loginState.repeatPassword
                    }
                    loginState.copy(
                        password = event.text,
                        isPasswordError = false,
                        isButtonEnabled = isEnabled,
                        isRepeatPasswordError = false,
                        passwordLabel = resources.getString(R.string.enter_new_password),
                        repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
                    )
                } ?: getCurrentState()
                setCurrentState(newState as LoginState)
                // Any edit clears the stored error so an outdated message isn't shown again on the
                // next click.
                pendingError = null

            }
            LoginEvent.OnCloseClick -> {
                // Only reports loading as false to the flow coordinator; no navigation happens
                // here.
                passwordUpdateCoordinator.loginFlowCoordinator.onLoadingChanged(false)
            }
            LoginEvent.OnRefreshClick -> {
                // Hands a new LoginNavigation to the router through sendOrQueue.
                passwordUpdateCoordinator.router.sendOrQueue(LoginNavigation())
            }

            LoginEvent.OnHelpButtonClick -> {
                // Runs showHelp under key "help_job" with SKIP; no onError handler is passed here.
                viewModelScope.launchJob(
                    key = "help_job", jobPolicy = SKIP,
                    block = { showHelp() }
                )
            }
            LoginEvent.OnPasswordIconClick -> {
                val newState = (getCurrentState() as? LoginState)?.asContent()?.let { loginState ->
                    loginState.copy(isPasswordVisible = !loginState.isPasswordVisible)
                } ?: getCurrentState()
                setCurrentState(newState as LoginState)
            }
            LoginEvent.OnLoginButtonClick -> {
                // Builds a fresh Content that keeps the passwords and help visibility. Error flags
                // and visibility toggles go back to Content defaults, and the button is forced
                // enabled.
                val currentState = getCurrentState() as LoginState
                setCurrentState(
                    LoginState.Content(
                        password = currentState.password,
                        repeatPassword = currentState.repeatPassword,
                        isHelpButtonVisible = currentState.isHelpButtonVisible,
                        passwordLabel = resources.getString(R.string.enter_new_password),
                        repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
                        isButtonEnabled = true,
                    )
                )
                // Unlike OnButtonClick, this launches the change job without checking length or
                // match.
                viewModelScope.launchJob(
                    key = "post_password_changes_job", jobPolicy = SKIP,
                    block = { postPasswordChanges() },
                    onError = { error -> dependencies.exceptionHandler.showError(error) }
                )
            }
            is LoginEvent.OnRepeatPasswordChanged -> {
                val newState = (getCurrentState() as? LoginState)?.asContent()?.let { loginState ->
                    val isEnabled = event.text.run {
                        // The same rule as for the password field, with the two fields' roles
                        // swapped.
                        isValidPassword() && loginState.password.orEmpty().isValidPassword() && event.text == loginState.password
                    }
                    loginState.copy(
                        repeatPassword = event.text,
                        isPasswordError = false,
                        isButtonEnabled = isEnabled,
                        isRepeatPasswordError = false,
                        passwordLabel = resources.getString(R.string.enter_new_password),
                        repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
                    )
                } ?: getCurrentState()
                setCurrentState(newState as LoginState)
                pendingError = null
            }
            LoginEvent.OnRepeatPasswordIconClick -> {
                val newState = (getCurrentState() as? LoginState)?.asContent()?.let { loginState ->
                    loginState.copy(isRepeatPasswordVisible = !loginState.isRepeatPasswordVisible)
                } ?: getCurrentState()
                setCurrentState(newState as LoginState)
            }
        }
    }

    /**
     * Called from both launch sites, and each passes an onError that shows the error through the
     * exception handler.
     */
    private suspend fun postPasswordChanges() = postPasswordChangesTask()

    private fun showHelp() {

    }

    /**
     * The fragment calls create(args) from its view-model factory, so each instance is bound to
     * one Destination.
     */
    fun interface Factory {
        fun create(args: Destination): PasswordUpdateViewModel
    }

    companion object {
        /**
         * Minimum number of characters for both fields; length is the only rule applied.
         */
        private const val MIN_LENGTH = 6

        /**
         * Counts characters only: "12345" fails and "123456" passes, whatever the characters are.
         */
        private fun String.isValidPassword(): Boolean {
            return this.length >= MIN_LENGTH
        }
    }
}
