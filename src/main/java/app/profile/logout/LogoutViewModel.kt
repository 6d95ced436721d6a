/*
 * Handles the logout sheet's actions. On confirm it shows loading, runs the logout use case, posts
 * an empty feedback message and pings the profile router. On failure it clears loading and either
 * pings the router or shows the error.
 */
package app.profile.logout

import actionhandler.EventSink
import actionhandler.RetainedMarker10
import androidx.lifecycle.viewModelScope
import app.error.ErrorHandler
import navigation.ProfileRouter
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import errorhandling.errorType
import feature.profile.domain.LogoutUseCase
import kotlinx.coroutines.launch
import errors.ErrorType
import app.dialog.BaseScreenViewModel as BaseEditViewModel

class LogoutViewModel(
  private val logoutUseCase: LogoutUseCase,
  private val errorReporter: ErrorHandler,
  private val navigator: ProfileRouter,
  @RetainedMarker10 private val feedbackText: EventSink<String>,
): BaseEditViewModel<Any?, ViewAction, ViewState>(
  initialState = LogoutViewState.ButtonIdle,
  exceptionHandler = errorReporter
) {
  override fun onAction(lceAction: ViewAction) {
    // Any action that is not a LogoutAction makes this cast throw a ClassCastException.
    lceAction as LogoutAction
    super.onAction(lceAction)
    when (lceAction) {
      is LogoutAction.LogoutConfirmed -> {
        viewModelScope.launch(coroutineExceptionHandler) {
          setState { LogoutViewState.ButtonLoading(true) }
          // The steps run in order, so if logout throws, the feedback post and the navigation
          // below are skipped.
          logoutUseCase.invoke()
          feedbackText.post("")
          navigator.navigator.sendPing()
        }
      }
      LogoutAction.LogoutCancelled -> Unit
    }
  }

  override fun handleError(error: Throwable) {
    super.handleError(error)
    // Loading is reset before the branch, so the button is usable again in both cases.
    setState { LogoutViewState.ButtonLoading(false) }
    when (error.errorType()) {
      // This error type takes the same navigation as a successful logout; every other error is
      // shown to the user.
      ErrorType.USER_ALREADY_EXISTS -> navigator.navigator.sendPing()
      else -> { errorReporter.showError(error, false) }
    }
  }
}
