/*
 * Sealed set of MVI view actions: a CallCenterType was clicked, close was clicked, or refund was
 * clicked.
 */
package app.callcenter4

import callcentertype.CallCenterType
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class CallCenterEvent : ViewAction {
    data class OnCallCenterTypeClick(val type: CallCenterType) : CallCenterEvent()
    data object OnCloseClick : CallCenterEvent()
    data object OnRefundClick : CallCenterEvent()
}
