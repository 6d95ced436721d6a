package app.imageviewer

import mvi.ViewAction

/**
 * User intents from the image viewer; closing is the only one.
 */
internal sealed class ViewerAction : ViewAction {
    data object OnCloseClick : ViewerAction()
}
