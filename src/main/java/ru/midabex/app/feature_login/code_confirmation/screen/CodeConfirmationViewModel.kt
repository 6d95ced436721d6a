/*
 * Drives the code confirmation step of the login and password recovery flows. It counts down the
 * code lifetime, checks an entered code with the server, resends codes and opens the help sheet.
 * handleAction is the single entry point from the screen. It updates the view state, then starts
 * background jobs whose success or failure callbacks update the state again or navigate through
 * the coordinator. The args fixed at creation choose every branch: the scenario type picks the
 * endpoints and targets, and the destination type picks email or phone. The timer lives as long as
 * the view model and is cancelled in onCleared.
 */
package ru.midabex.app.feature_login.code_confirmation.screen

import actionhandler.AuthorizationQualifier
import actionhandler.EventSink
import androidx.lifecycle.viewModelScope
import app.auth.state.AuthAction
import app.auth.state.AuthEffect
import app.callcenter.CallCityArgs
import app.ui.sections.CodeType
import app.ui.sections.CodeDestinationType
import app.ui.sections.RecoveryChannel
import app.ui.sections.PasswordChangeType
import app.di.bundle.Destination
import app.login.navigation.PasswordUpdateNavigation
import app.login.navigation.RegistrationNavigation
import app.ui.sections.ConfirmationType
import login.navigation.finishLogin
import login.navigation.goBack
import login.navigation.navigateToEmailSignInScreen
import login.navigation.navigateToLoginScreen
import app.auth.state.CodeConfirmationViewState
import app.base.viewmodel.BaseViewModel
import app.core.TickCountDownTimer
import app.di.inject.GetLocationInteractor
import app.login7.PostCodeConfirmationByDestinationUseCase
import app.login7.PostCodeConfirmationInteractor
import app.screen.ScreenDependencies
import app.ui.sections.AuthorizationScenarioType
import app.ui.sections.CodeConfirmationArgs
import coroutines.id.JobPolicy
import login.navigation.LoginNavigationDependencies

class CodeConfirmationViewModel(
    private val args: CodeConfirmationArgs,
    dependencies: ScreenDependencies,
    private val getLocationInteractor: GetLocationInteractor,
    private val postCodeConfirmationByDestinationUseCase: PostCodeConfirmationByDestinationUseCase,
    private val codeConfirmationCoordinator: LoginNavigationDependencies,
    private val postCodeConfirmationInteractor: PostCodeConfirmationInteractor,
    @AuthorizationQualifier private val authorizationAction: EventSink<String>,
) : BaseViewModel<CodeConfirmationArgs, AuthAction, CodeConfirmationViewState, AuthEffect>(
    initialState = CodeConfirmationViewState(),
    dependencies = dependencies,
) {

    /**
     * Counts down from args.codeLength. It is started in init and restarted after each successful
     * resend.
     */
    private var resendTimer: TickCountDownTimer? = null

    init {
        // Seeds the view state from the args before the timer starts, so the lifetime shows its
        // full value at once.
        setCurrentState {
            copy(
                codeDestinationAddress = args.destinationAddress,
                codeLifetime = TickCountDownTimer.formatTime(args.codeLength),
                codeDestinationType = args.destinationType,
                codeConfirmationType = args.confirmationType,
                authorizationScenarioType = args.scenarioType,
            )
        }

        resendTimer?.cancel()
        resendTimer = TickCountDownTimer(
            totalTimeToCountdown = args.codeLength,
            onTick = { remaining ->
                val formattedTimeLeft = TickCountDownTimer.formatTime(remaining)
                setCurrentState { copy(codeLifetime = formattedTimeLeft) }
            },
            onFinish = {
                setCurrentState { copy(codeLifetime = TickCountDownTimer.formatTime(0)) }
            }
        )
        resendTimer?.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops further ticks, which would otherwise keep calling setCurrentState after the view
        // model is cleared.
        resendTimer?.cancel()
    }

    override fun handleAction(action: AuthAction) {
        when (action) {
            is AuthAction.CodeEntered -> {
                // Only the last four characters are kept, so input 123456 stores 3456. The length
                // check below still looks at the raw input.
                setCurrentState { copy(code = action.code.takeLast(4)) }
                if (action.code.length < 4) {
                    // Shorter input is still being typed, so an earlier wrong-code mark is cleared
                    // and nothing is sent.
                    setCurrentState { copy(isWrongCode = false) }
                } else {
                    // The request data is taken when the job is started, not when it runs
                    val phone = args.displayAddress
                    // Read after the update above, so this is the trimmed four-character code.
                    val code = getCurrentState().code
                    val scenarioType = args.scenarioType
                    val onSuccess = ::onSendCodeEnterSuccess
                    // Set before launching so the screen shows checking while the request runs;
                    // onSendCodeEnterFailure clears it again.
                    setCurrentState { copy(isCodeChecking = true) }

                    launchJob(
                        viewModelScope,
                        id = "send_code_confirmation_job",
                        policy = JobPolicy.SKIP,
                        block = {
                            sendCodeEnterRequest(
                                phone = phone,
                                code = code,
                                authorizationScenarioType = scenarioType,
                                onSuccess = onSuccess,
                            )
                        },
                        onError = ::onSendCodeEnterFailure,
                    )
                }
            }
            is AuthAction.SignIn -> {
                // Unauthorized login returns to the login screen. Every other scenario goes to the
                // email sign-in screen.
                when (args.scenarioType) {
                    AuthorizationScenarioType.LOGIN_FOR_UNAUTHORIZED ->
                        codeConfirmationCoordinator.navigateToLoginScreen()
                    else ->
                        codeConfirmationCoordinator.navigateToEmailSignInScreen()
                }
            }
            is AuthAction.RepeatCodeSend -> {
                setCurrentState { copy(isResendLoading = true) }
                // On success the loading flag is cleared, and the timer is cancelled and started
                // again so the new code gets the full countdown. A thrown error skips those steps
                // and goes to onRequestCodeFailure.
                launchJob(
                    viewModelScope,
                    id = "send_code_job",
                    policy = JobPolicy.SKIP,
                    block = {
                        requestCodeRepeatedly()
                        setCurrentState { copy(isResendLoading = false) }
                        resendTimer?.cancel()
                        resendTimer?.start()
                    },
                    onError = ::onRequestCodeFailure,
                )
            }
            is AuthAction.NavigateToChangeAddress -> {
                codeConfirmationCoordinator.goBack()
            }
            AuthAction.OnHelpClick -> {
                launchJob(
                    viewModelScope,
                    id = "get_help_args_job",
                    policy = JobPolicy.SKIP,
                    block = { sendHelpRequest() },
                )
            }
            AuthAction.FinishLogin -> {
                codeConfirmationCoordinator.finishLogin(false)
            }
        }
    }

    private suspend fun sendCodeEnterRequest(
        phone: String,
        code: String,
        authorizationScenarioType: AuthorizationScenarioType,
        onSuccess: () -> Unit,
    ) {
        // Every branch calls the same interactor and they differ only in the code type. EMAIL is
        // used only when a destination type is given and equals EMAIL; otherwise the type is
        // PHONE.
        when (authorizationScenarioType) {
            AuthorizationScenarioType.LOGIN_FOR_UNAUTHORIZED -> {
                postCodeConfirmationInteractor(
                    phone, code, args.authorizationScenarioType, CodeType.PHONE,
                )
            }
            else -> {
                val destination = args.destinationType
                if (destination == null) {
                    postCodeConfirmationInteractor(
                        phone, code, args.authorizationScenarioType, CodeType.PHONE,
                    )
                } else {
                    postCodeConfirmationInteractor(
                        phone, code, args.authorizationScenarioType,
                        if (destination == CodeDestinationType.EMAIL) CodeType.EMAIL else CodeType.PHONE,
                    )
                }
            }
        }
        // Reached only if the interactor returns without throwing. A thrown error skips this call
        // and reaches onSendCodeEnterFailure through launchJob.
        onSuccess()
    }

    private fun onSendCodeEnterSuccess() {
        // A checked recovery code goes on, with its address, to the new password screen (PasswordUpdateNavigation).
        if (args.scenarioType == AuthorizationScenarioType.PASSWORD_RECOVERY) {
            val type = if (args.destinationType == CodeDestinationType.EMAIL) PasswordChangeType.EMAIL else PasswordChangeType.PHONE
            codeConfirmationCoordinator.router.sendMessage(PasswordUpdateNavigation(Destination(args.displayAddress, getCurrentState().code, type)))
            return
        }
        // Posts the scenario's name to the authorization sink before either the registration
        // branch or finishing.
        authorizationAction.post(args.scenarioType.name)
        // A new phone (signed up by the code) goes on to the registration form, which ends the flow.
        if (args.authorizationScenarioType == ConfirmationType.REGISTRATION) {
            codeConfirmationCoordinator.router.sendMessage(RegistrationNavigation())
            return
        }
        // Any other confirmed scenario finishes the login flow with false.
        codeConfirmationCoordinator.finishLogin(false)
    }

    private fun onSendCodeEnterFailure(throwable: Throwable) {
        // Marks the code as wrong and ends the checking state. The entered code stays in the
        // state.
        setCurrentState { copy(isWrongCode = true, isCodeChecking = false) }
    }

    private suspend fun requestCodeRepeatedly() {
        val scenario = args.scenarioType
        if (scenario == AuthorizationScenarioType.LOGIN_FOR_UNAUTHORIZED) {
            // Unauthorized login resends through the phone endpoint. Other scenarios request a
            // PASSWORD_RESET code on the channel that matches the destination type: EMAIL, or
            // otherwise PHONE.
            postCodeConfirmationByDestinationUseCase.postPhoneForCodeConfirmation(args.destinationAddress)
        } else {
            postCodeConfirmationByDestinationUseCase(
                args.destinationAddress, ConfirmationType.PASSWORD_RESET,
                if (args.destinationType == CodeDestinationType.EMAIL) RecoveryChannel.EMAIL else RecoveryChannel.PHONE,
            )
        }
    }

    private fun onRequestCodeFailure(throwable: Throwable) {
        // Only the loading flag is reset; the countdown keeps running from where it was.
        setCurrentState { copy(isResendLoading = false) }
    }

    private suspend fun sendHelpRequest() {
        val scenario = args.scenarioType
        if (scenario == AuthorizationScenarioType.LOGIN_FOR_UNAUTHORIZED) {
            // Uses the located city, or its default, so the call center sheet opens with that
            // city's name and phone. Other scenarios get default CallCityArgs.
            val city = getLocationInteractor.getLocation().cityOrDefault
            sendEffect(AuthEffect.ToCallCenterBottomSheet(CallCityArgs(city.shortName, false, city.phone)))
        } else {
            sendEffect(AuthEffect.ToCallCenterBottomSheet(CallCityArgs()))
        }
    }

    /**
     * Implemented for the login component, which the fragment calls with its bundle args.
     */
    interface Factory {

        fun create(
            args: CodeConfirmationArgs
        ): CodeConfirmationViewModel
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
