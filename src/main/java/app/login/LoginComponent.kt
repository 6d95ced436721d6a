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
import actionhandler.AuthorizationQualifier
import app.base.viewmodel.StringResources
import app.di.factories.LoginDataHolder
import app.di5.ApplicationComponentImpl as CoreComponent
import app.login3.LoginFlowDependencies
import app.messaging.MessageSender
import app.messaging.ValueHolder
import app.navigation2.CiceroneModule
import app.ui.sections.SectionProviders
import dagger.internal.DoubleCheck
import javax.inject.Provider
import login.navigation.LoginNavigationDependencies
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationScreenFactory
import ru.midabex.app.feature_login.login.screen.LoginScreenFactory
import ui.login.StoreHolder

/**
 * The three factories are returned as factories rather than ready ViewModels. Their ViewModels are
 * built by the caller through the factory.
 *
 * The login flow's component, the class that LoginFlowFragment creates and keeps in the component
 * store (`LoginComponent(stringResources = ..., coreComponent = ...)`), written in the form of
 * the decompiled components: singletons are DoubleCheck providers read through SwitchingProvider ids,
 * the application-wide objects come from the core (the root component, found in the store by
 * ComponentTypeMatcher). The flow has its own router: the screens inside it (phone, code) move on it,
 * and LoginFlowFragment's navigator executes its commands. The flow's listener is the root's
 * LoginPresenter, which closes the flow and reports the result.
 *
 * It stood twice (this interface and the class written as LoginComponent.2.kt), joined here: the
 * interface's members whose screens are in the build are implemented.
 */
class LoginComponent(
    @JvmField val stringResources: StringResources,
    @JvmField val coreComponent: CoreComponent,
) {
    @JvmField
    val loginComponent: LoginComponent = this

    @JvmField
    val loginCiceroneProvider: Provider<ValueHolder<MessageSender>> = DoubleCheck.provider(SwitchingProvider(this, 0))

    @JvmField
    val loginDataHolderProvider: Provider<LoginDataHolder> = DoubleCheck.provider(SwitchingProvider(this, 1))

    @JvmField
    val loginFlowDependenciesProvider: Provider<LoginFlowDependencies> = SwitchingProvider(this, 2)

    @JvmField
    val loginNavigationDependenciesProvider: Provider<LoginNavigationDependencies> = SwitchingProvider(this, 3)

    /** LoginFlowFragment's members: the flow's router and navigator holder, the login reason holder. */
    fun inject(fragment: LoginFlowFragment) {
        fragment.router = loginCiceroneProvider.get().instance
        fragment.navigatorHolder = CiceroneModule.provideNavigatorHolder(this, loginCiceroneProvider.get())
        fragment.loginReasonHolder = loginDataHolderProvider.get()
    }

    /** EmailSignInFragment has no injected members: its view model comes from [emailSignInViewModel]. */
    fun injectEmailSignIn(fragment: EmailSignInFragment) {
    }

    /**
     * Despite its name, this method takes a LoginFlowFragment.
     */
    fun injectPasswordSignIn(fragment: LoginFlowFragment) = inject(fragment)

    /** The password-update success screen's view model: it ends the flow. */
    fun authorizationViewModel(): AuthorizationViewModel =
        AuthorizationViewModel(coreComponent.screenDependencies(), loginFlowDependenciesProvider.get())

    /** The e-mail sign-in's view model: the signed-in e-mail is posted on the retained broadcaster. */
    fun emailSignInViewModel(): EmailSignInViewModel = EmailSignInViewModel(
        coreComponent.screenDependencies(),
        coreComponent.emailSignInInteractor(),
        coreComponent.getLocationInteractor(),
        loginFlowDependenciesProvider.get(),
        coreComponent.broadcaster<String>(actionhandler.RetainedMarker::class.java),
    )

    /** The registration's view model (RegistrationFragment reads it as a property): the new user's name, e-mail and city. */
    val registrationViewModel: RegistrationViewModel get() = RegistrationViewModel(
        coreComponent.screenDependencies(),
        coreComponent.cityRepository(),
        coreComponent.loginRepository(),
        loginFlowDependenciesProvider.get(),
        coreComponent.broadcaster<app.cityselection.CitySelectionResult>(actionhandler.CitySelectionQualifier::class.java),
        coreComponent.context().resources,
    )

    /** The password restore's view model: the recovery code goes to the phone or e-mail typed. */
    fun brariLioViewModel(): BrariLioViewModel = BrariLioViewModel(
        coreComponent.screenDependencies(),
        coreComponent.getLocationInteractor(),
        coreComponent.postCodeConfirmationByDestinationUseCase(),
        loginFlowDependenciesProvider.get(),
    )

    /** The new password's view model: the changed password's address goes on the retained broadcaster. */
    fun passwordUpdateFactory(): PasswordUpdateViewModel.Factory = PasswordUpdateViewModel.Factory { args ->
        PasswordUpdateViewModel(
            args,
            coreComponent.screenDependencies(),
            coreComponent.getLocationInteractor(),
            coreComponent.changePasswordUseCase(),
            loginFlowDependenciesProvider.get(),
            coreComponent.broadcaster<String>(actionhandler.RetainedMarker::class.java),
            coreComponent.getNavigator(),
        )
    }

    /** LoginFragment has no injected members: its view model comes from [loginFactory]. */
    fun injectLogin(fragment: LoginFragment) {
    }

    /** CodeConfirmationFragment has no injected members: its view model comes from [codeConfirmationFactory]. */
    fun injectCodeConfirmation(fragment: CodeConfirmationFragment) {
    }

    fun loginFactory(): LoginViewModel.Factory = LoginScreenFactory(
        StoreHolder(
            Provider { coreComponent.screenDependencies() },
            Provider { coreComponent.postPhoneForConfirmCodeUseCase() },
            Provider { coreComponent.getLocationInteractor() },
            loginFlowDependenciesProvider,
            loginDataHolderProvider,
        )
    )

    fun codeConfirmationFactory(): CodeConfirmationViewModel.Factory = CodeConfirmationScreenFactory(
        SectionProviders(
            Provider { coreComponent.screenDependencies() },
            Provider { coreComponent.getLocationInteractor() },
            Provider { coreComponent.postCodeConfirmationByDestinationUseCase() },
            loginNavigationDependenciesProvider,
            Provider { coreComponent.postCodeConfirmationInteractor() },
            Provider { coreComponent.broadcaster<String>(AuthorizationQualifier::class.java) },
        )
    )

    private class SwitchingProvider<T>(private val loginComponent: LoginComponent, private val id: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            0 -> ValueHolder<MessageSender>(0).also { it.instance = MessageSender() }
            1 -> LoginDataHolder()
            2 -> LoginFlowDependencies(loginComponent.coreComponent.loginPresenter(), loginComponent.loginCiceroneProvider.get().instance)
            3 -> LoginNavigationDependencies(loginComponent.coreComponent.loginPresenter(), loginComponent.loginCiceroneProvider.get().instance)
            else -> throw AssertionError(id)
        } as T
    }
}
