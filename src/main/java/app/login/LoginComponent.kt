package app.login

import app.feature.emailsignin.EmailSignInViewModel
import app.compose.iconbutton.AuthorizationViewModel
import feature.login.registration.RegistrationViewModel
import brarilio.screen.BrariLioViewModel
import login.flow.LoginFlowFragment
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationFragment
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationViewModel
import ru.midabex.app.feature_login.email_sign_in.screen.EmailSignInFragment
import ru.midabex.app.feature_login.login.screen.LoginFragment
import ru.midabex.app.feature_login.login.screen.LoginViewModel
import ru.midabex.app.feature_login.password_update.screen.PasswordUpdateViewModel

/**
 * The three factories are returned as factories rather than ready ViewModels. Their ViewModels are
 * built by the caller through the factory.
 */
internal interface LoginComponent {

    fun injectEmailSignIn(fragment: EmailSignInFragment)

    fun injectLogin(fragment: LoginFragment)

    /**
     * Despite its name, this method takes a LoginFlowFragment.
     */
    fun injectPasswordSignIn(fragment: LoginFlowFragment)

    fun injectCodeConfirmation(fragment: CodeConfirmationFragment)

    fun authorizationViewModel(): AuthorizationViewModel

    fun emailSignInViewModel(): EmailSignInViewModel

    fun registrationViewModel(): RegistrationViewModel

    fun codeConfirmationFactory(): CodeConfirmationViewModel.Factory

    fun loginFactory(): LoginViewModel.Factory

    fun brariLioViewModel(): BrariLioViewModel

    fun passwordUpdateFactory(): PasswordUpdateViewModel.Factory
}
