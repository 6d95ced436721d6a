/*
 * Starts from the state its factory builds and turns user actions into one-shot effects: a close
 * click emits NavigateUp, which the fragment answers with a back press. Factory is the creation
 * contract that takes navigation arguments.
 */
package ru.midabex.app.elvelor.screen

import app.screen.ScreenDependencies
import app.base.viewmodel.BaseViewModel
import app.imageviewer.GalvaVanNavArgs
import app.imageviewer.GalvaVanState
import app.imageviewer.NavigationAction
import app.imageviewer.ViewerAction

class GalvaVanViewModel(
    initialState: GalvaVanState,
    dependencies: ScreenDependencies
) : BaseViewModel<GalvaVanNavArgs, ViewerAction, GalvaVanState, NavigationAction>(
    initialState = initialState,
    dependencies = dependencies
) {

    override fun handleAction(action: ViewerAction) {
        when (action) {
            ViewerAction.OnCloseClick -> sendEffect(NavigationAction.NavigateUp)
        }
    }

    interface Factory {
        fun create(args: GalvaVanNavArgs)
                : GalvaVanViewModel
    }
}
