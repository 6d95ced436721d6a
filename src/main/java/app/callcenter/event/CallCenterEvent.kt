/*
 * A single Effect variant, ToCallCenterBottomSheet, that carries one CallCityArgs value as its
 * payload.
 */
package app.callcenter.event

import app.callcenter.CallCityArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class CallCenterEvent : Effect {
    data class ToCallCenterBottomSheet(val args: CallCityArgs) : CallCenterEvent()
}
