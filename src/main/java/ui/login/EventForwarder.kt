/*
 * Adapts a view model into a plain action callback by passing each ViewAction straight to
 * handleAction.
 */
package ui.login

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.base.viewmodel.BaseViewModel

class EventForwarder(private val receiver: BaseViewModel) : (ViewAction) -> Unit {
    override fun invoke(action: ViewAction) {
        receiver.handleAction(action)
    }
}
