/*
 * Defines one-off login effects; the only one opens the call-center bottom sheet.
 */
package app.login.state

import app.callcenter.CallCityArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class LoginEffect : Effect {

    data class ToCallCenterBottomSheet(val args: CallCityArgs) : LoginEffect()
}
