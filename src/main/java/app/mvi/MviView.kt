/*
 * Contract for screens that send user actions to an MviViewModel. By default dispatchAction
 * forwards to viewModel.dispatch, and both click helpers bind a view so that every click
 * dispatches the same fixed action.
 */
package app.mvi

import android.os.Parcelable
import android.view.View
import app.mapping.setClickAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

@Suppress("TooManyFunctions")
interface MviView<NavArgs : Parcelable, State : ViewState, Action : ViewAction, VM : MviViewModel<NavArgs, Action, State>> {

    val viewModel: VM

    fun render(viewState: State) {
        // do nothing
    }

    /**
     * This is the only member without a default body.
     */
    fun dispatchLazy(actionProvider: () -> Action)

    fun dispatchAction(action: Action) {
        viewModel.dispatch(action)
    }

    fun dispatchClick(view: View, action: Action) {
        view.setOnClickListener { dispatchAction(action) }
    }

    /**
     * Unlike dispatchClick, the listener is set through setClickAction.
     */
    fun dispatchDebouncedClick(view: View, action: Action) {
        view.setClickAction { dispatchAction(action) }
    }
}
