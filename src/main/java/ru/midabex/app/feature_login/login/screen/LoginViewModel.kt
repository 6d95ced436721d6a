package ru.midabex.app.feature_login.login.screen

import androidx.lifecycle.viewModelScope
import app.auth.codeconfirmation.CodeConfirmationParams
import app.base.viewmodel.BaseViewModel
import app.callcenter.CallCityArgs
import app.core.Validators
import app.di.factories.LoginDataHolder
import app.di.factories.PostPhoneForConfirmCodeUseCase
import app.di.inject.GetLocationInteractor
import app.login.navigation.EmailSignInNavigation
import app.login3.LoginFlowDependencies
import app.login4.LoginAction
import app.login4.LoginEffect
import app.login4.LoginNavArgs
import app.login4.LoginState
import app.login4.asContent
import app.navigation.fragments2.FragmentFactory
import app.screen.ScreenDependencies
import app.ui.sections.CodeConfirmationArgs
import app.ui.sections.CodeDestinationType
import coroutines.id.JobPolicy

/**
 * The phone sign-in screen (written from its users: LoginScreenFactory builds it with these
 * arguments, ui/login and app/feature/state/LoginScreen render [LoginState] and send [LoginAction]).
 * The typed phone enables "get code" once it is a full number; the code is requested for the
 * normalised number and the code-confirmation screen opens with the server's answer (sign-in for a
 * known phone, sign-up for a new one). A failed request shows the error state, which retries.
 */
class LoginViewModel(
    private val args: LoginNavArgs,
    dependencies: ScreenDependencies,
    private val postPhoneForConfirmCodeUseCase: PostPhoneForConfirmCodeUseCase,
    val cityDataSource: GetLocationInteractor,
    private val loginFlowDependencies: LoginFlowDependencies,
    private val loginDataHolder: LoginDataHolder,
) : BaseViewModel<LoginNavArgs, LoginAction, LoginState, LoginEffect>(
    LoginState.Content(reasonToLogin = args.reasonToLogin ?: loginDataHolder.session),
    dependencies,
) {

    interface Factory {
        fun create(loginNavArgs: LoginNavArgs): LoginViewModel
    }

    override fun handleAction(action: LoginAction) {
        when (action) {
            is LoginAction.AfterPhoneChange -> currentState.asContent()?.let {
                currentState = it.copy(
                    phone = action.text,
                    isPhoneError = false,
                    isGetCodeButtonEnabled = Validators.isValidPhone(action.text),
                )
            }
            LoginAction.OnGetCodeClick, LoginAction.OnRefreshClick -> requestCode()
            LoginAction.SignInWithEmailClick -> loginFlowDependencies.router.sendMessage(EmailSignInNavigation())
            LoginAction.OnHelpClick -> viewModelScope.launchJob("help_job", JobPolicy.SKIP, block = {
                val city = cityDataSource.getLocation().cityOrDefault
                sendEffect(LoginEffect.ToCallCenterBottomSheet(CallCityArgs(city.shortName, false, city.phone)))
            })
            // Closing the flow reports that no sign-in happened.
            is LoginAction.OnCloseClick -> loginFlowDependencies.loginFlowCoordinator.onLoadingChanged(false)
        }
    }

    private fun requestCode() {
        val phone = currentState.phone
        if (!Validators.isValidPhone(phone)) {
            currentState.asContent()?.let { currentState = it.copy(isPhoneError = true) }
            return
        }
        val content = currentState.asContent() ?: LoginState.Content(currentState.reasonToLogin, phone)
        currentState = content.copy(isLoading = true)
        viewModelScope.launchJob("get_code_job", JobPolicy.SKIP, onError = { error ->
            currentState = LoginState.Error(error, content.reasonToLogin, phone, content.isHelpButtonVisible)
        }, block = {
            val params: CodeConfirmationParams = postPhoneForConfirmCodeUseCase(Validators.normalizePhone(phone))
            currentState = content.copy(isLoading = false)
            loginFlowDependencies.router.sendMessage(
                FragmentFactory(
                    CodeConfirmationArgs(phone, params.recovery, CodeDestinationType.PHONE, params.type, params.codeConfirmationType),
                    1,
                )
            )
        })
    }
}
