/*
 * A function object whose behaviour is chosen by kind, with target, context and the invoked value
 * cast to different types in each branch. With kind 0, target must be EmailSignInViewModel,
 * context the Content snapshot and value a Throwable. Any other kind needs a device id String, a
 * SingleActivity and a ParamsBuilder. The casts are unchecked, so a mismatched pairing throws
 * ClassCastException.
 */
package app.feature.emailsignin

import analytics2.LoginAnswerEvent
import app.analytics.ParamsBuilder
import app.error.ComposeError
import app.login.state.LoginState
import app.login.state.asContent
import errors.ErrorType
import ru.teldevex.petshop.SingleActivity
import support.shouldShowHelpButton

// kind 0 handles a failed email sign-in; any other kind fills the "clientId" request parameter.
class SignInCallback(
    private val target: Any,
    private val kind: Int,
    private val context: Any?
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val err = value as Throwable
                val viewModel = target as EmailSignInViewModel
                viewModel.dependencies.analytics.track(LoginAnswerEvent(false, false))
                // Connection errors swap the screen to LoginState.Error built from the snapshot,
                // which OnRefreshClick later turns back into Content before retrying.
                if (ComposeError.isConnectionError(err)) {
                    val content = context as LoginState.Content
                    viewModel.setCurrentState(
                        LoginState.Error(
                            err,
                            content.email,
                            content.password,
                            content.isHelpButtonVisible
                        )
                    )
                } else {
                    // For other errors the current Content is kept, with the button disabled and
                    // loading stopped. The help button shows or hides as shouldShowHelpButton
                    // decides for this error.
                    viewModel.currentState.asContent()?.let { cs2 ->
                        viewModel.setCurrentState(
                            cs2.copy(isGetCodeButtonEnabled = false, isLoading = false, isHelpButtonVisible = shouldShowHelpButton(err))
                        )
                    }
                    // WRONG_REFRESH_TOKEN errors are neither shown nor stored as lastError, so a
                    // later disabled-button tap will not show them again.
                    if (ComposeError.errorType(err) != ErrorType.WRONG_REFRESH_TOKEN) {
                        viewModel.dependencies.exceptionHandler.showError(err)
                        viewModel.lastError = err
                    }
                }
                return Unit
            }
            else -> {
                val builder = value as ParamsBuilder
                val ctx = context as SingleActivity
                var deviceId = target as String
                // An empty id falls back to the device fingerprint held lazily by the activity's
                // repository.
                if (deviceId.length == 0) {
                    deviceId = ctx.deviceFingerprintRepository.lazyDevice.value
                }
                builder.values.put("clientId", ParamsBuilder.toParamValue(deviceId))
                return Unit
            }
        }
    }
}
