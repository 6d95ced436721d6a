/*
 * Immutable MVI view state that by default lists every CallCenterType entry, in declaration order,
 * with refund off.
 */
package app.callcenter4

import callcentertype.CallCenterType
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.common.StableList

data class CallCenterState(
    val types: StableList<CallCenterType> = StableList(CallCenterType.entries),
    val isRefund: Boolean = false,
) : ViewState
