/*
 * One-off login effect that opens the call center bottom sheet with its arguments.
 */
package app.login4

import app.callcenter.CallCityArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class LoginEffect : Effect {

  data class ToCallCenterBottomSheet(val args: CallCityArgs) : LoginEffect()

}
