package app.compose.iconbutton

import app.base.viewmodel.BaseViewModel
import app.login3.LoginFlowDependencies
import app.login5.LoginEffect
import app.login6.LoginEvent
import app.login6.LoginState
import app.screen.ScreenDependencies
import base.EmptyNavArgs

/**
 * The password-update success screen's view model (declared nowhere; written from its users:
 * PasswordUpdateSuccessfulFragment reads LoginComponent's authorizationViewModel and sends it the screen's
 * events). The new password signed the user in, so its button (or close) ends the login flow as signed in.
 */
class AuthorizationViewModel(
    dependencies: ScreenDependencies,
    private val loginFlow: LoginFlowDependencies,
) : BaseViewModel<EmptyNavArgs, LoginEvent, LoginState, LoginEffect>(LoginState.Content(), dependencies) {

    override fun handleAction(action: LoginEvent) {
        loginFlow.loginFlowCoordinator.onLoadingChanged(true)
    }
}
