/*
 * Adds a per-action hook to the MVI view model. Each dispatched action goes first to the parent's
 * dispatch and then to handleAction, which subclasses override and which by default does nothing.
 */
package viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.mvi.MviViewModel
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * An MviViewModel whose dispatched actions reach [handleAction].
 */
abstract class BaseViewModel<NavArgs : Parcelable, Action : ViewAction, State : ViewState>(
    initialState: State,
    handle: SavedStateHandle,
) : MviViewModel<NavArgs, Action, State>(initialState, handle) {

    override fun dispatch(action: Action) {
        // The parent's dispatch runs first, so whatever it does with the action has already
        // happened when the subclass hook sees it.
        super.dispatch(action)
        handleAction(action)
    }

    open fun handleAction(action: Action) = Unit
}
