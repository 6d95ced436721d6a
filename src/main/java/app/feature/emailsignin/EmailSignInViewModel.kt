/*
 * Drives an email-and-password sign-in screen. UI events arrive in handleAction, which changes
 * state by copying the current LoginState.Content and passing it to setCurrentState. Sign-in runs
 * in a tracked coroutine on viewModelScope. On success it posts the email to a retained sink,
 * records analytics and notifies the login flow coordinator. On failure it goes to SignInCallback
 * with kind 0 and the Content snapshot taken before loading. lastError keeps the last error shown,
 * so a tap on a disabled button shows that error again instead of rechecking the fields, and
 * editing either field clears it. Moves to other login screens go through the flow's router.
 */
package app.feature.emailsignin

import actionhandler.EventSink
import actionhandler.RetainedMarker
import analytics2.LoginAnswerEvent
import analytics2.OrderDetailTakeEvent
import analytics2.RegAuthLoginEnterEvent
import analytics2.SimpleEvent
import analytics2.TransitionEvent
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.di.inject.GetLocationInteractor
import app.errors.InputException
import app.login.navigation.LoginNavigation
import app.login.navigation.BrariLioNavigation
import app.login.state.LoginEffect
import app.login.state.LoginEvent
import app.login.state.LoginState
import app.login.state.asContent
import app.login2.EmailSignInInteractor
import app.login3.LoginFlowDependencies
import app.screen.ScreenDependencies
import app.callcenter.CallCityArgs
import base.EmptyNavArgs

class EmailSignInViewModel(
    screenDependencies: ScreenDependencies,
    private val authRepository: EmailSignInInteractor,
    private val sessionStore: GetLocationInteractor,
    private val loginFlow: LoginFlowDependencies,
    @RetainedMarker private val emailCache: EventSink<String>
) : BaseViewModel<EmptyNavArgs, LoginEvent, LoginState, LoginEffect>(LoginState.Content(), screenDependencies) {
    /**
     * Written by the failure callback and by the empty-input branch below, and reset to null
     * whenever the email or password text changes.
     */
    var lastError: Throwable? = null

    /**
     * Returns null when the state is not Content, for example while in Error, and Unit otherwise.
     * A call while isLoading is already true launches nothing, so only one request runs at a time.
     */
    fun signIn(): Unit? {
        val contentState = currentState.asContent() ?: return null
        if (!contentState.isLoading) {
            viewModelScope.launchTracked({
                // Both state writes in this block copy the snapshot captured before launch, not
                // whatever state is current when they run.
                setCurrentState(contentState.copy(isLoading = true))
                // The second argument to launchTracked is the failure path, and SignInCallback
                // kind 0 treats its input as a Throwable. If this call throws, the steps below are
                // skipped.
                val oldUser = authRepository(contentState.email, contentState.password)
                emailCache.post(contentState.email)
                // The value returned by the repository is sent as the second flag of the answer
                // event.
                dependencies.analytics.track(LoginAnswerEvent(true, oldUser))
                setCurrentState(contentState.copy(isLoading = false))
                loginFlow.loginFlowCoordinator.onLoadingChanged(true)
            }, SignInCallback(this, 0, contentState))
        }
        return Unit
    }

    override fun handleAction(action: LoginEvent) {
        when (action) {
            is LoginEvent.AfterEmailChange -> {
                currentState.asContent()?.let { contentState ->
                    val text = action.text
                    // Clears both error flags and enables the button only when both fields are
                    // non-empty. Typing "a" with an empty password gives false, and typing "a"
                    // with password "x" gives true.
                    setCurrentState(
                        contentState.copy(
                            isEmailError = false,
                            isPasswordError = false,
                            isGetCodeButtonEnabled = text.length > 0 && contentState.password.length > 0,
                            email = text
                        )
                    )
                    lastError = null
                }
            }

            is LoginEvent.AfterPasswordChange -> {
                currentState.asContent()?.let { contentState ->
                    val text = action.text
                    setCurrentState(
                        contentState.copy(
                            isEmailError = false,
                            isPasswordError = false,
                            isGetCodeButtonEnabled = contentState.email.length > 0 && text.length > 0,
                            password = text
                        )
                    )
                    lastError = null
                }
            }

            is LoginEvent.OnCloseClick -> {
                // The close event is tracked only when backFlag is set, but the coordinator is
                // told loading is false either way.
                if (action.backFlag) {
                    dependencies.analytics.track(OrderDetailTakeEvent("reg.auth.login.close"))
                }
                loginFlow.loginFlowCoordinator.onLoadingChanged(false)
            }

            LoginEvent.OnEmailIconClick -> currentState.asContent()?.let { setCurrentState(it.copy(email = "")) }
            LoginEvent.OnGetCodeClick -> {
                currentState.asContent()?.let { contentState ->
                    dependencies.analytics.track(RegAuthLoginEnterEvent.ENTER)
                    // With both fields filled this starts sign-in. Otherwise it explains why the
                    // button is off.
                    if (contentState.isGetCodeButtonEnabled) {
                        signIn()
                    } else {
                        // A remembered error is shown again as it is. With none, the empty fields
                        // are flagged and EmptyInputField becomes the remembered error, so later
                        // taps repeat it until an edit clears it.
                        lastError?.let {
                            dependencies.exceptionHandler.showError(it)
                            lastError = it
                        } ?: run {
                            val loginState = currentState
                            setCurrentState(
                                contentState.copy(isPasswordError = loginState.password.length == 0, isEmailError = loginState.email.length == 0)
                            )
                            val exception = InputException.EmptyInputField
                            dependencies.exceptionHandler.showError(exception)
                            lastError = exception
                        }
                    }
                }
            }

            LoginEvent.OnHelpButtonClick -> {
                // This return leaves handleAction entirely, so a second tap while the help lookup
                // runs does nothing.
                val contentState = currentState.asContent() ?: return
                if (contentState.isHelpButtonLoading) return
                viewModelScope.launchTracked({
                    setCurrentState(contentState.copy(isHelpButtonLoading = true))
                    val city = try {
                        sessionStore.getLocation().cityOrDefault
                    } finally {
                        setCurrentState(contentState.copy(isHelpButtonLoading = false))
                    }
                    sendEffect(LoginEffect.ToCallCenterBottomSheet(CallCityArgs(city.shortName, false, city.phone)))
                })
            }

            LoginEvent.OnLoginWithSmsClick -> {
                dependencies.analytics.track(TransitionEvent("reg.auth.code.go"))
                val screen = LoginNavigation()
                // Forward to the SMS login screen; the flow's router queues it until a navigator is attached.
                loginFlow.router.sendMessage(screen)
            }

            LoginEvent.OnPasswordIconClick -> currentState.asContent()?.let { setCurrentState(it.copy(isPasswordVisible = !it.isPasswordVisible)) }
            LoginEvent.OnRefreshClick -> {
                val current = currentState
                // Acts only in the Error state. It rebuilds Content from the fields the Error
                // carried, with the button enabled, then retries at once. Because the new Content
                // is not loading, signIn launches.
                if (current is LoginState.Error) {
                    setCurrentState(
                        LoginState.Content(
                            email = current.email,
                            password = current.password,
                            isGetCodeButtonEnabled = true,
                            isHelpButtonVisible = current.isHelpButtonVisible
                        )
                    )
                    signIn()
                }
            }

            LoginEvent.OnRestorePasswordClick -> {
                dependencies.analytics.track(SimpleEvent("reg.auth.login.forgot"))
                // Restore-password navigation is sent on the same router as the SMS login screen.
                loginFlow.router.sendMessage(BrariLioNavigation())
            }
        }
    }
}
