package app.profile.logout

import presentation.ViewState

sealed class LogoutViewState : ViewState {
  object ButtonIdle : LogoutViewState()
  /**
   * Carries the loader flag; false is set after an error.
   */
  data class ButtonLoading(val isLoading: Boolean) : LogoutViewState()
}
