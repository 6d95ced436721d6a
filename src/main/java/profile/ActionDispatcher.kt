package profile

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.base.viewmodel.BaseViewModel

/**
 * Forwards every view action to [BaseViewModel.dispatchAction] of the given receiver.
 */
internal class ActionDispatcher(
    private val receiver: BaseViewModel
) : Function1<ViewAction, Unit> {
    /**
     * Lets the dispatcher be passed wherever a (ViewAction) -> Unit callback is expected.
     */
    override fun invoke(action: ViewAction) {
        this.receiver.dispatchAction(action)
    }
}
