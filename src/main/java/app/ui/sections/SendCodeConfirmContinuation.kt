/*
 * Submits an entered code. It logs the entry, shows loading, hides the keyboard and checks the
 * code together with repeatCode for the given scenario and the args' destination type. It then
 * logs the answer, calls onSuccess and clears loading.
 */
package app.ui.sections

import analytics2.CatalogEvent
import analytics2.RegAuthCodeAnswerEvent
import app.analytics.AnalyticsParams
import app.auth.state.AuthEffect
import app.core.Validators
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationViewModel

private suspend fun CodeConfirmationViewModel.sendCodeConfirmContinuation(
    code: String,
    repeatCode: String,
    scenarioType: ConfirmationType,
    onSuccess: () -> Unit
) {
    dependencies.analytics.dispatch(
        analytics = CatalogEvent(
            name = "reg.auth.code.enter",
            params = AnalyticsParams {
                "authCodeType" to currentState.authCodeType
            }
        )
    )
    setCurrentState { copy(isCheckCodeLoading = true) }
    sendEffect(AuthEffect.HideKeyboard)
    // The boolean result is used only as isFullRegistered in the answer event below.
    val isSuccessful = postCodeConfirmationInteractor.invoke(
        code = code,
        repeatCode = repeatCode,
        scenarioType = scenarioType,
        destinationType = args.codeDestinationType
    )
    dependencies.analytics.dispatch(
        analytics = RegAuthCodeAnswerEvent(
            phone = Validators.maskLogin(code),
            authCodeType = currentState.authCodeType,
            authResult = true,
            isFullRegistered = isSuccessful
        )
    )
    onSuccess()
    setCurrentState { copy(isCheckCodeLoading = false) }
}
