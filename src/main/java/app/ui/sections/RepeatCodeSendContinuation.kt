/*
 * Requests a fresh confirmation code. It logs the request with a masked address, hides the
 * keyboard, and clears the wrong-code flag while loading. It then posts the request and restarts
 * the countdown from the returned code lifetime.
 */
package app.ui.sections

import analytics2.OrdersEvent
import app.analytics.AnalyticsParams
import app.auth.state.AuthEffect
import app.core.Validators
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationViewModel

private suspend fun CodeConfirmationViewModel.repeatCodeSendContinuation() {
    dependencies.analytics.dispatch(
        analytics = OrdersEvent(
            name = "reg.auth.code.take.repeat",
            params = AnalyticsParams {
                "phoneNumber" to Validators.maskLogin(args.displayAddress)
                "authCodeType" to currentState.authCodeType
            }
        )
    )
    sendEffect(AuthEffect.HideKeyboard)
    setCurrentState { copy(isWrongCode = false, isRepeatCodeLoading = true) }
    // The address sent is displayAddress, so phone numbers arrive already normalized.
    val result = postCodeByDestinationUseCase.invoke(
        args.displayAddress,
        args.authorizationScenarioType,
        args.codeDestinationType
    )
    // The timer restarts before loading clears. The returned confirmation type replaces the one in
    // state, because the server may choose a different channel.
    startTimer(countDownValue = result.codeLifetime)
    setCurrentState {
        copy(codeConfirmationType = result.codeConfirmationType, isRepeatCodeLoading = false)
    }
}
