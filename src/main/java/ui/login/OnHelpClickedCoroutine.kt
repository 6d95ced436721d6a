/*
 * Sets isHelpButtonVisible to true while the current city is looked up, then sets it back to false
 * and sends the effect that opens the call-center sheet. Both state copies come from clickedState,
 * so any state changes made during the suspended lookup are replaced.
 */
package ui.login

import app.callcenter.CallCityArgs
import app.login4.LoginEffect
import app.login4.LoginState
import app.mapper.toCallCityArgs
import ru.midabex.app.feature_login.login.screen.LoginViewModel

internal suspend fun OnHelpClickedCoroutine(
  viewModel: LoginViewModel,
  clickedState: LoginState.Content
) {
  viewModel.setCurrentState(clickedState.copy(isHelpButtonVisible = true))
  val cityArgs: CallCityArgs =
    toCallCityArgs(viewModel.cityDataSource.currentCity().cityArgs)
  viewModel.setCurrentState(clickedState.copy(isHelpButtonVisible = false))
  viewModel.sendEffect(LoginEffect.ToCallCenterBottomSheet(args = cityArgs))
}
