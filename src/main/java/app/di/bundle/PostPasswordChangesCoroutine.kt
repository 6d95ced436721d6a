/*
 * Submits a password change: it sets loading, calls changePasswordUseCase with the args and the
 * entered passwords, posts the destination to authorizationAction, clears loading, then routes to
 * the success screen.
 */
package app.di.bundle

import app.login.navigation.PasswordUpdateSuccessNavigation
import app.login6.asContent
import ru.midabex.app.feature_login.password_update.screen.PasswordUpdateViewModel

suspend fun PasswordUpdateViewModel.postPasswordChangesTask() {
    val state = getCurrentState()
    val currentState = state.asContent()
    setCurrentState(currentState?.copy(isLoading = true) ?: state)

    // An exception here ends the task before loading is cleared or navigation is sent.
    changePasswordUseCase(
        args.destination,
        args.code,
        getCurrentState().password,
        getCurrentState().repeatPassword,
        args.destinationType
    )
    authorizationAction.post(args.destination)

    val state2 = getCurrentState()
    val currentState2 = state2.asContent()
    setCurrentState(currentState2?.copy(isLoading = false) ?: state2)

    passwordUpdateCoordinator.router.sendMessage(PasswordUpdateSuccessNavigation())
}
