/*
 * Holds the state of the recovery form and reacts to each LoginEvent from the screen. handleAction
 * updates FormState for typing and clearing, sends analytics for submit and back, and launches
 * coroutine jobs for the code request and the help lookup. postCodeConfirmation picks email or
 * phone from the input, asks the use case for a code and routes to code confirmation.
 * onHelpClicked emits a Message effect that the screen turns into a call-center dialog.
 * pendingError carries the last input error between submit clicks until the text changes.
 */
package brarilio.screen

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import analytics2.AddressEvent
import analytics2.AutoorderBottomsheetConfirmEvent
import app.base.viewmodel.BaseViewModel
import app.core.Validators
import app.di.inject.GetLocationInteractor
import app.errors.InputException
import app.login.navigation.LoginNavigation
import app.login4.LoginNavArgs
import app.login5.FormState
import app.login5.LoginEffect
import app.login5.LoginEvent
import app.login5.content as toContent
import app.login7.PostCodeConfirmationByDestinationUseCase
import app.login3.LoginFlowDependencies
import app.navigation.fragments2.FragmentFactory
import app.screen.ScreenDependencies
import app.ui.sections.CodeConfirmationArgs
import app.ui.sections.ConfirmationType
import app.ui.sections.RecoveryChannel as LoginType
import app.ui.sections.CodeDestinationType
import base.EmptyNavArgs
import coroutines.id.JobPolicy as JobStrategy
import kotlin.NoWhenBranchMatchedException
import mappers.CallCityArgsMapper.toCallCityArgs
import ru.teldevex.petshop.network.models.type.CodeConfirmationType

class BrariLioViewModel(
    dependencies: ScreenDependencies,
    private val messenger: GetLocationInteractor,
    private val authRepository: PostCodeConfirmationByDestinationUseCase,
    private val router: LoginFlowDependencies
) : BaseViewModel<EmptyNavArgs, LoginEvent, FormState, LoginEffect>(
    FormState.Content(),
    dependencies
) {
    /**
     * Set when a submit with the button disabled shows EmptyInputField; later disabled submits
     * re-show it without touching state, and TextChanged clears it.
     */
    private var pendingError: Throwable? = null

    override fun handleAction(action: LoginEvent) {
        val loginEvent = action as LoginEvent
        if (loginEvent == LoginEvent.OnButtonClick) {
            val analytics = dependencies.analytics
            val loginMasked = Validators.maskLogin(currentState.inputField)
            val builder = ParamsBuilder()
            builder.putString("inputString", loginMasked)
            val params = builder.values.toMap()
            analytics.dispatch(
                AddressEvent(
                    "reg.auth.forgot.take",
                    AnalyticsParams(params)
                )
            )

            val contentState = currentState.toContent
            // Submitting needs a Content state with the button enabled; an Error state or an empty
            // field takes the else branch.
            if (contentState != null && contentState.isButtonEnabled) {
                // Shares the key "get_code_job" with the OnRefreshClick path, so both requests run
                // under the same job name and strategy.
                launchJob(
                    viewModelScope,
                    "get_code_job",
                    JobStrategy.SKIP,
                    { postCodeConfirmation() },
                    onError = ::onGetCodeError
                )
            } else {
                val pending = pendingError
                if (pending != null) {
                    dependencies.exceptionHandler.showError(pending)
                    pendingError = pending
                } else {
                    val state = currentState
                    // In Error state toContent is null and the state is kept as it is; only a
                    // Content form gets its field error flag set.
                    setCurrentState(state.toContent?.copy(isInputFieldError = true) ?: state)
                    val exception = InputException.EmptyInputField
                    dependencies.exceptionHandler.showError(exception)
                    pendingError = exception
                }
            }
        } else if (loginEvent == LoginEvent.OnFieldIconClick) {
            val state = currentState
            // Clearing leaves pendingError as it was, so a submit right after clearing re-shows
            // the stored error if one exists.
            setCurrentState(
                state.toContent?.copy(
                    inputField = "",
                    isInputFieldError = false,
                    isButtonEnabled = false
                ) ?: state
            )
        } else if (loginEvent is LoginEvent.TextChanged) {
            val state = currentState
            // Button enablement follows the text: "" gives false, "a" gives true; typing also
            // drops the field error and, below, the pending error.
            setCurrentState(
                state.toContent?.copy(
                    inputField = loginEvent.text,
                    isInputFieldError = false,
                    isButtonEnabled = loginEvent.text.isNotEmpty()
                ) ?: state
            )
            pendingError = null
        } else if (loginEvent == LoginEvent.OnHelpClick) {
            launchJob(viewModelScope, "help_job", JobStrategy.SKIP) { onHelpClicked() }
        } else if (loginEvent == LoginEvent.OnLoginClick) {
            val navigation = LoginNavigation(LoginNavArgs(null))
            router.router.sendOrQueue(navigation)
        } else if (loginEvent == LoginEvent.OnCloseClick) {
            router.loginFlowCoordinator.onLoadingChanged(false)
        } else if (loginEvent is LoginEvent.ButtonEnabled) {
            // Reached from the screen's back handler (true) and its first icon button (false); the
            // flag is logged as text before the router is pinged.
            val builder = ParamsBuilder()
            builder.putString("backFlag", loginEvent.enabled.toString())
            val params = builder.values.toMap()
            dependencies.analytics.dispatch(
                AutoorderBottomsheetConfirmEvent(
                    "reg.auth.forgot.back",
                    AnalyticsParams(params)
                )
            )
            router.router.sendPing()
        } else if (loginEvent == LoginEvent.OnRefreshClick) {
            // Refresh builds a new Content state from the shared fields, which also leaves an
            // Error state, then retries the request with the button forced on.
            setCurrentState(
                FormState.Content(
                    inputField = currentState.inputField,
                    isHelpButtonVisible = currentState.isHelpButtonVisible,
                    isButtonEnabled = true
                )
            )
            launchJob(
                viewModelScope,
                "get_code_job",
                JobStrategy.SKIP,
                { postCodeConfirmation() },
                onError = ::onGetCodeError
            )
        } else {
            // Any LoginEvent not matched above throws, so a new event type needs its own branch.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * postCodeConfirmation clears isLoading only on success, so this error path must clear it
     * before showing the error.
     */
    private fun onGetCodeError(error: Throwable) {
        setCurrentState(currentState.toContent?.copy(isLoading = false) ?: currentState)
        dependencies.exceptionHandler.showError(error)
    }

    private suspend fun postCodeConfirmation() {
        // The loading flag is applied while the code is requested.
        setCurrentState(currentState.toContent?.copy(isLoading = true) ?: currentState)
        val destinationAddress = currentState.inputField
        val loginType = if (destinationAddress.contains("@")) {
            LoginType.EMAIL
        } else {
            LoginType.PHONE
        }

        val destinationAddressValidated = when (loginType) {
            LoginType.EMAIL -> destinationAddress
            LoginType.PHONE -> Validators.normalizePhone(destinationAddress)
        }

        // PASSWORD_RESET asks the recovery code (the use case answers with the PASSWORD_UPDATE step).
        val passwordUpdate = ConfirmationType.PASSWORD_RESET
        val codeParams = authRepository.invoke(
            destinationAddressValidated,
            passwordUpdate,
            loginType
        )
        // The confirmation screen gets the raw input, not the normalized one, and its code length
        // from codeParams.recovery.
        val args = CodeConfirmationArgs(
            codeDestinationAddress = destinationAddress,
            codeLength = codeParams.recovery,
            codeDestinationType = if (loginType == LoginType.EMAIL) CodeDestinationType.EMAIL else CodeDestinationType.PHONE,
            authorizationScenarioType = ConfirmationType.PASSWORD_UPDATE,
            codeConfirmationType = CodeConfirmationType.SMS
        )
        router.router.sendMessage(FragmentFactory(args, 1))
        // Reached only when the request and the navigation did not throw.
        setCurrentState(currentState.toContent?.copy(isLoading = false) ?: currentState)
    }

    private suspend fun onHelpClicked() {
        val callCityArgs = toCallCityArgs(messenger.getLocation().cityOrDefault)
        // HandleSideEffects on the screen shows this Message as a CallCenterNavigator dialog.
        sendEffect(LoginEffect.Message(callCityArgs))
    }
}
