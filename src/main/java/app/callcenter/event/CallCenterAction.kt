/*
 * Two ViewAction variants: OnCallClick carries no data, while OnSendErrorEvent carries the
 * Throwable to report.
 */
package app.callcenter.event

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class CallCenterAction : ViewAction {
    data object OnCallClick : CallCenterAction()
    data class OnSendErrorEvent(val error: Throwable) : CallCenterAction()
}
