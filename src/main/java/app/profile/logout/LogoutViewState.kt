/*
 * Logout button states: idle changes nothing, and loading carries the flag to set.
 */
package app.profile.logout

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class LogoutViewState : ViewState {
  object ButtonIdle : LogoutViewState()
  data class ButtonLoading(val isLoading: Boolean) : LogoutViewState()
}
