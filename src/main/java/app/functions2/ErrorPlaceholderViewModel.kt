/*
 * Handles the error placeholder's two actions. A call click resolves the current location's city
 * into call-center arguments and emits a bottom-sheet effect. An error event is sent to analytics
 * as a screen-level technical error.
 */
package app.functions2

import analytics2.ErrorViewType
import analytics2.TechResponseErrorEvent
import app.base.viewmodel.BaseViewModel
import app.callcenter.event.CallCenterAction
import app.callcenter.event.CallCenterEvent
import app.di.inject.GetLocationInteractor
import app.screen.ScreenDependencies
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.error.ComposeError
import mappers.CallCityArgsMapper
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.callcenter4.CallCenterState
import base.EmptyNavArgs

internal class ErrorPlaceholderViewModel(
    screenDependencies: ScreenDependencies,
    private val errorReporter: GetLocationInteractor
) : BaseViewModel<EmptyNavArgs, CallCenterAction, CallCenterState, CallCenterEvent>(
    CallCenterState(),
    SavedStateHandle(),
    screenDependencies
) {

    override fun handleAction(action: CallCenterAction) {
        val actn = action as CallCenterAction
        // Empty strings are used when the Throwable has no localized message or ComposeError
        // yields no type, so the analytics event is still built.
        when (actn) {
            // The location lookup runs in a coroutine started by launchTracked on viewModelScope
            // rather than inside handleAction itself.
            CallCenterAction.OnCallClick -> launchTracked(viewModelScope, {
                sendEffect(
                    CallCenterEvent.ToCallCenterBottomSheet(
                        CallCityArgsMapper.toCallCityArgs(errorReporter.getLocation().cityOrDefault)
                    )
                )
            })

            is CallCenterAction.OnSendErrorEvent -> dependencies.analytics.dispatch(
                TechResponseErrorEvent(
                    errorCode = actn.error.localizedMessage ?: "",
                    errorApiType = ComposeError.errorType(actn.error)?.toString() ?: "",
                    errorViewType = ErrorViewType.SCREEN
                )
            )
        }.apply { }
    }
}
