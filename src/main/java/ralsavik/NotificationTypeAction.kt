/*
 * User inputs for the choice screen: tapping the list entry at an index, and confirming.
 */
package ralsavik

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class NotificationTypeAction : ViewAction {
    data class NotificationTypeClick(val index: Int) : NotificationTypeAction()
    object Confirm : NotificationTypeAction()
}
