/*
 * Defines the edit flow's actions as one sealed ViewAction hierarchy; Submit and Dismiss also
 * implement profile edit interfaces.
 */
package app.presentation.factory

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import profile.edit.OpenEditDialogAction
import profile.edit.RequestLocationAction

internal sealed class EditCommunicationAction : ViewAction {
    /**
     * A null value counts as invalid input.
     */
    data class Input(val value: String?) : EditCommunicationAction()

    object Submit : EditCommunicationAction(),
        OpenEditDialogAction

    object Dismiss : EditCommunicationAction(),
        RequestLocationAction

    object Load : EditCommunicationAction()
}
