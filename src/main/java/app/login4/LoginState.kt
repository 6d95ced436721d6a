/*
 * Login screen state is either editable content or an error; both expose the reason, phone and
 * help button visibility through the shared base.
 */
package app.login4

import app.error.LoginReason
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class LoginState(
  open val reasonToLogin: LoginReason?,
  open val phone: String,
  open val isHelpButtonVisible: Boolean,
) : ViewState {

  /**
   * Defaults give a blank screen: no reason, empty phone, every flag false.
   */
  data class Content(
    override val reasonToLogin: LoginReason? = null,
    override val phone: String = "",
    val isPhoneError: Boolean = false,
    val isGetCodeButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isHelpButtonLoading: Boolean = false,
    override val isHelpButtonVisible: Boolean = false,
  ) : LoginState(reasonToLogin, phone, isHelpButtonVisible)

  data class Error(
    val error: Throwable,
    override val reasonToLogin: LoginReason?,
    override val phone: String,
    override val isHelpButtonVisible: Boolean,
  ) : LoginState(reasonToLogin, phone, isHelpButtonVisible)

}
