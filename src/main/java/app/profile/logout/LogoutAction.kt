/*
 * The two user choices on the logout sheet; the cancel choice also counts as an edit-dialog
 * opening action.
 */
package app.profile.logout

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import profile.edit.OpenEditDialogAction

sealed class LogoutAction : ViewAction {
  object LogoutConfirmed : LogoutAction()
  object LogoutCancelled : LogoutAction(), OpenEditDialogAction
}
