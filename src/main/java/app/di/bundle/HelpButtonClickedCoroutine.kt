/*
 * Shows the help button while the current location's city is reported to DiagnosticInfo, then
 * hides it and sends a ShowHelpDialog effect.
 */
package app.di.bundle

import app.base.viewmodel.FlagUtils
import app.login6.asContent
import ru.midabex.app.feature_login.password_update.screen.PasswordUpdateViewModel
import ui.brush.DiagnosticInfo

suspend fun PasswordUpdateViewModel.onHelpButtonClickedTask() {
    val state = getCurrentState()
    val currentState = state.asContent()
    setCurrentState(currentState?.copy(isHelpButtonVisible = true) ?: state)
    DiagnosticInfo.report(getLocationInteractor.getLocation().city)
    // State is read again after the suspending call so that changes made meanwhile are kept. A
    // non-Content state is left unchanged.
    val state2 = getCurrentState()
    val currentState2 = state2.asContent()
    setCurrentState(currentState2?.copy(isHelpButtonVisible = false) ?: state2)
    sendEffect(FlagUtils.Effect.ShowHelpDialog())
}
