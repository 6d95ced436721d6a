package app.info

import app.base.viewmodel.BaseViewModel
import app.screen.ScreenDependencies
import feature.info.model.InfoActionBase
import feature.info.model.InfoNavArgs
import feature.info.model.InfoStateBase
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

class InfoPresenter(
    state: dm.c_2?,
    dependencies: ScreenDependencies
) : BaseViewModel(state, dependencies) {
    fun interface InfoPresenterFactory {
        fun create(args: InfoNavArgs): InfoPresenter
    }

    /**
     * The action is cast to InfoActionBase, so any other ViewAction throws a ClassCastException.
     */
    override fun dispatchAction(action: ViewAction) {
        when (action as InfoActionBase) {
            // The default action emits the effect that dismisses the sheet.
            InfoActionBase.InfoActionDefault ->
                sendEffect(InfoStateBase.InfoStateDefault)
        }
    }
}
