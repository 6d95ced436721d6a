/*
 * Actions the edit-name sheet sends to its view model. Text actions carry nullable values,
 * focus-loss actions trigger a check of one field, and NoOp is also an OpenEditDialogAction.
 */
package app.profile.editname

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import profile.edit.OpenEditDialogAction

internal sealed class EditNameAction : ViewAction {
    object NoOp : EditNameAction(), OpenEditDialogAction
    data class NameInput(val value: String?) : EditNameAction()
    object NameFocusLost : EditNameAction()
    data class LastNameInput(val value: String?) : EditNameAction()
    object LastNameFocusLost : EditNameAction()
    object SaveClick : EditNameAction()
}
