/*
 * Closed set of login screen user actions: button clicks, phone edits carrying the new text, and a
 * close click carrying a back flag.
 */
package app.login4

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class LoginAction : ViewAction {

  data object OnGetCodeClick : LoginAction()

  data object SignInWithEmailClick : LoginAction()

  data object OnHelpClick : LoginAction()

  data object OnRefreshClick : LoginAction()

  data class AfterPhoneChange(val text: String) : LoginAction()

  data class OnCloseClick(val backFlag: Boolean) : LoginAction()

}
