/*
 * Adapts a BaseViewModel into a (ViewAction) -> Unit callback that forwards each action to
 * handleAction.
 */
package app.autoorder.viewmodel

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.base.viewmodel.BaseViewModel

class ReceiverForwarder(private val receiver: BaseViewModel) : (ViewAction) -> Unit {
    override fun invoke(viewEvent: ViewAction) {
        receiver.handleAction(viewEvent)
    }
}
