/*
 * Presenter for the info sheet. It turns each action into a one-shot effect: InfoActionDefault
 * emits InfoStateDefault, which the sheet's HandleSideEffects treats as a request to dismiss. The
 * nested factory builds it from InfoNavArgs.
 */
package app.info

import app.base.viewmodel.BaseViewModel
import app.screen.ScreenDependencies
import feature.info.model.InfoActionBase
import feature.info.model.InfoNavArgs
import feature.info.model.InfoStateBase
import feature.info.model.InfoViewState
import base.EmptyNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

class InfoPresenter(
    state: InfoViewState,
    dependencies: ScreenDependencies
) : BaseViewModel<EmptyNavArgs, InfoActionBase, InfoViewState, InfoStateBase>(state, dependencies) {
    fun interface InfoPresenterFactory {
        fun create(args: InfoNavArgs): InfoPresenter
    }

    override fun handleAction(action: InfoActionBase) {
        when (action) {
            InfoActionBase.InfoActionDefault ->
                sendEffect(InfoStateBase.InfoStateDefault)
        }
    }
}
