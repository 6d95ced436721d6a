package ru.midabex.app.feature_login.password_update.screen

import androidx.lifecycle.viewModelScope
import auth.login.LoginFlowHolder
import app.screen.ScreenDependencies
import errors.InputError.EmptyInputField
import errors.InputError.InvalidDateFormat
import actionhandler.EventSink
import events.RetainedMarker
import jobs.JobStrategy.SKIP
import app.di.inject.GetLocationInteractor
import app.login6.LoginEvent
import app.login6.LoginState
import loginstate.asContent
import app.base.viewmodel.BaseViewModel
import app.login.navigation.LoginNavigation
import app.di.bundle.Destination
import ru.midabex.app.feature_login.R
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.placemark.ContextStringProvider
import app.password.update.ChangePasswordUseCase

class PasswordUpdateViewModel(
    private val args: Destination,
    dependencies: ScreenDependencies,
    private val getLocationInteractor: GetLocationInteractor,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val passwordUpdateCoordinator: LoginFlowHolder,
    @RetainedMarker
    private val authorizationAction: EventSink<String>,
    private val resources: ContextStringProvider
) : BaseViewModel(
    initialState = LoginState.Content(
        passwordLabel = resources.getString(R.string.enter_new_password),
        repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
    ),
    dependencies = dependencies
) {

    /**
     * Remembers the last validation error so a later click with matching, valid input can show it
     * again; any text edit clears it.
     */
    private var pendingError: Throwable? = null

    override fun dispatchAction(action: ViewAction) {
        when (val event = action as LoginEvent) {
            LoginEvent.OnButtonClick -> {
                val currentState = getCurrentState() as LoginState
                // Submission needs the enabled flag and equal fields; a non-content state counts
                // as invalid.
                val isValid = currentState.asContent()?.let {
                    it.isButtonEnabled
                            && (currentState.password == currentState.repeatPassword)
                } ?: false
                if (isValid) {
                    // SKIP means a click while a submit job with this tag is running does not
                    // start a second one.
                    viewModelScope.launchJob(
                        tag = "post_password_changes_job", strategy = SKIP,
                        action = ::postPasswordChanges,
                        onError = { error -> dependencies.exceptionHandler.showError(error) }
                    )
                } else {
                    // Checks run in order: first password length, then repeat length, then
                    // equality, so only the first failing field is flagged.
                    val isPasswordValid = currentState.password.orEmpty().isValidPassword()
                    if (!isPasswordValid) {
                        // If the state is not content, the current state is kept unchanged but the
                        // error is still shown.
                        val newState = (getCurrentState() as? LoginState)?.asContent()?.copy(
                            passwordError = true,
                            passwordLabel = resources.getString(R.string.invalid_input),
                            repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
                            repeatPasswordError = false,
                            isButtonEnabled = false,
                        ) ?: getCurrentState()
                        setCurrentState(newState as LoginState)
                        dependencies.exceptionHandler.showError(EmptyInputField)
                        pendingError = InvalidDateFormat
                    } else {
                        val isRepeatPasswordValid = currentState.repeatPassword.orEmpty().isValidPassword()
                        if (!isRepeatPasswordValid) {
                            val newState = (getCurrentState() as? LoginState)?.asContent()?.copy(
                                repeatPasswordError = true,
                                passwordLabel = resources.getString(R.string.enter_new_password),
                                repeatPasswordLabel = resources.getString(R.string.invalid_input),
                                passwordError = false,
                                isButtonEnabled = false,
                            ) ?: getCurrentState()
                            setCurrentState(newState as LoginState)
                            dependencies.exceptionHandler.showError(EmptyInputField)
                            pendingError = InvalidDateFormat
                        } else {
                            // Both lengths are valid here, so only a mismatch remains, e.g.
                            // "secret1" vs "secret2".
                            if (currentState.password != currentState.repeatPassword) {
                                val newState = (getCurrentState() as? LoginState)?.asContent()?.copy(
                                    repeatPasswordError = true,
                                    repeatPasswordLabel = resources.getString(R.string.repeat_new_password_error),
                                    passwordError = false,
                                    isButtonEnabled = false,
                                ) ?: getCurrentState()
                                setCurrentState(newState as LoginState)
                                dependencies.exceptionHandler.showError(InvalidDateFormat)
                                pendingError = InvalidDateFormat
                            } else {
                                // Reached when the fields match and are valid but the button was
                                // disabled; the stored error, if any, is shown again.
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
                        // Enabled only when both fields reach MIN_LENGTH and match, e.g. "abcdef"
                        // typed twice enables it, "abcde" twice does not.
                        isValidPassword() && loginState.repeatPassword.orEmpty().isValidPassword() && event.text == loginState.repeatPassword
                    }
                    loginState.copy(
                        password = event.text,
                        passwordError = false,
                        isButtonEnabled = isEnabled,
                        repeatPasswordError = false,
                        passwordLabel = resources.getString(R.string.enter_new_password),
                        repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
                    )
                } ?: getCurrentState()
                // Editing resets both error flags and labels, and the pending error is dropped.
                setCurrentState(newState as LoginState)
                pendingError = null

            }
            LoginEvent.OnCloseClick -> {
                passwordUpdateCoordinator.loginFlowCoordinator.close(fromSessionEnd = false)
            }
            LoginEvent.OnRefreshClick -> {
                passwordUpdateCoordinator.router.replaceScreen(LoginNavigation())
            }

            LoginEvent.OnHelpButtonClick -> {
                viewModelScope.launchJob(
                    tag = "help_job", strategy = SKIP,
                    action = ::showHelp
                )
            }
            LoginEvent.OnPasswordVisibilityClick -> {
                val newState = (getCurrentState() as? LoginState)?.asContent()?.let { loginState ->
                    loginState.copy(isPasswordVisible = !loginState.isPasswordVisible)
                } ?: getCurrentState()
                setCurrentState(newState as LoginState)
            }
            LoginEvent.OnDoneClick -> {
                val currentState = getCurrentState() as LoginState
                // This rebuilds the state with the button forced on and skips the validation the
                // button click does; other content fields return to their defaults.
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
                // Submits straight away without checking length or equality.
                viewModelScope.launchJob(
                    tag = "post_password_changes_job", strategy = SKIP,
                    action = ::postPasswordChanges,
                    onError = { error -> dependencies.exceptionHandler.showError(error) }
                )
            }
            is LoginEvent.OnRepeatPasswordChanged -> {
                val newState = (getCurrentState() as? LoginState)?.asContent()?.let { loginState ->
                    val isEnabled = event.text.run {
                        // Same rule as for the first field, with the roles swapped.
                        isValidPassword() && loginState.password.orEmpty().isValidPassword() && event.text == loginState.password
                    }
                    loginState.copy(
                        repeatPassword = event.text,
                        passwordError = false,
                        isButtonEnabled = isEnabled,
                        repeatPasswordError = false,
                        passwordLabel = resources.getString(R.string.enter_new_password),
                        repeatPasswordLabel = resources.getString(R.string.repeat_new_password),
                    )
                } ?: getCurrentState()
                setCurrentState(newState as LoginState)
                pendingError = null
            }
            LoginEvent.OnRepeatPasswordVisibilityClick -> {
                val newState = (getCurrentState() as? LoginState)?.asContent()?.let { loginState ->
                    loginState.copy(isRepeatPasswordVisible = !loginState.isRepeatPasswordVisible)
                } ?: getCurrentState()
                setCurrentState(newState as LoginState)
            }
        }
    }

    private fun postPasswordChanges() {

    }

    private fun showHelp() {

    }

    fun interface Factory {
        fun create(args: Destination): PasswordUpdateViewModel
    }

    companion object {
        private const val MIN_LENGTH = 6

        private fun String.isValidPassword(): Boolean {
            // Only length is checked: six or more characters of any kind pass.
            return this.length >= MIN_LENGTH
        }
    }
}
