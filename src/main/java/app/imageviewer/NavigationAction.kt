package app.imageviewer

import mvi.Effect

/**
 * One-off effects for the image viewer; only navigating up.
 */
internal sealed class NavigationAction : Effect {
    data object NavigateUp : NavigationAction()
}
