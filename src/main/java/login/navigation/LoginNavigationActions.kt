package login.navigation

import app.login.navigation.LoginNavigation

// The login flow's moves as CodeConfirmationViewModel calls them on its LoginNavigationDependencies
// (written from that view model): the flow's own router and the flow's listener
// (app.login8.LoginPresenter) do the work.

/** Back to the phone sign-in screen of the flow (the screens above it are dropped). */
fun LoginNavigationDependencies.navigateToLoginScreen() = router.sendRequest(LoginNavigation())

/** Back to the e-mail sign-in screen, which the password restore started from. */
fun LoginNavigationDependencies.navigateToEmailSignInScreen() =
    router.sendRequest(app.login.navigation.EmailSignInNavigation())

/** One screen back inside the flow (to change the phone or address the code went to). */
fun LoginNavigationDependencies.goBack() = router.sendPing()

/** The flow is over: the listener closes it and reports the result. */
fun LoginNavigationDependencies.finishLogin(isSuccess: Boolean) = loginFlowCoordinator.onLoadingChanged(isSuccess)
