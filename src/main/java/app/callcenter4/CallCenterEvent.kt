package app.callcenter4

import callcentertype.CallCenterType
import mvi.ViewAction

/**
 * User input sent to the call-center screen's model.
 */
sealed class CallCenterEvent : ViewAction {
    data class OnCallCenterTypeClick(val type: CallCenterType) : CallCenterEvent()
    data object OnCloseClick : CallCenterEvent()
    data object OnRefundClick : CallCenterEvent()
}
