/*
 * User choices in the delete dialog: confirm deletion or stay.
 */
package app.ui.events

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface DeleteDialogEvent : ViewAction {
    data object OnDeleteClick : DeleteDialogEvent
    data object OnStayClick : DeleteDialogEvent
}
