/*
 * User actions from the viewer; OnCloseClick is the only one.
 */
package app.imageviewer

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class ViewerAction : ViewAction {
    data object OnCloseClick : ViewerAction()
}
