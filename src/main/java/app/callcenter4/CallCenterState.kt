package app.callcenter4

import callcentertype.CallCenterType
import mvi.ViewState
import stable.StableList

/**
 * By default every CallCenterType entry is listed, in declaration order, and refund mode is off.
 */
data class CallCenterState(
    val types: StableList<CallCenterType> = StableList(CallCenterType.entries),
    val isRefund: Boolean = false,
) : ViewState
