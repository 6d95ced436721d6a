package app.functions2

import analytics2.ErrorViewType
import analytics2.TechResponseErrorEvent
import app.base.viewmodel.BaseViewModel
import app.callcenter.event.CallCenterAction
import app.callcenter.event.CallCenterEvent
import app.di.inject.GetLocationInteractor
import app.screen.ScreenDependencies
import androidx.lifecycle.S_2
import androidx.lifecycle.viewModelScope
import errors.ComposeError
import mappers.CallCityArgsMapper
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import state.CallCenterState

internal class ErrorPlaceholderViewModel(
    screenDependencies: ScreenDependencies,
    private val errorReporter: GetLocationInteractor
) : BaseViewModel<CallCenterState, CallCenterAction>(
    CallCenterState,
    S_2(),
    screenDependencies
) {

    override fun dispatchAction(action: ViewAction) {
        // Any action that is not a CallCenterAction throws a ClassCastException.
        val actn = action as CallCenterAction
        when (actn) {
            // The location lookup runs in the view model scope and stops when the view model is
            // cleared.
            CallCenterAction.OnCallClick -> launchTracked(viewModelScope) {
                sendEffect(
                    CallCenterEvent.ToCallCenterBottomSheet(
                        CallCityArgsMapper.toCallCityArgs(errorReporter.getLocation().city)
                    )
                )
            }

            is CallCenterAction.OnSendErrorEvent -> Analytics.dispatcher.dispatch(
                TechResponseErrorEvent(
                    errorCode = actn.error.localizedMessage ?: "",
                    errorType = ComposeError.errorTypeOf(actn.error)?.toString() ?: "",
                    viewType = ErrorViewType.SCREEN
                )
            )
        }.apply { }
    }
}
