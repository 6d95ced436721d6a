/*
 * Turns on the help button's loading state, reads the selected city, and turns loading off. It
 * then asks the UI to open the call center bottom sheet for that city.
 */
package app.ui.sections

import app.auth.state.AuthEffect
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationViewModel

private suspend fun CodeConfirmationViewModel.onHelpClickedContinuation() {
    setCurrentState { copy(isHelpButtonLoading = true) }
    val city = locationInteractor.selectedCity.city
    setCurrentState { copy(isHelpButtonLoading = false) }
    sendEffect(AuthEffect.ToCallCenterBottomSheet(city.toCallCityArgs()))
}
