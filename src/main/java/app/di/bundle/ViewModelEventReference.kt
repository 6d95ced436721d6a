/*
 * Wraps a BaseViewModel as a plain (ViewAction) -> Unit function that forwards each action to
 * handleAction.
 */
package app.di.bundle

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.base.viewmodel.BaseViewModel

class ViewModelEventReference(
    private val receiver: BaseViewModel,
) : (ViewAction) -> Unit {
    override fun invoke(viewAction: ViewAction) {
        receiver.handleAction(viewAction)
    }
}
