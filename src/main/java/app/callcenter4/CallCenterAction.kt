/*
 * Sealed set of MVI effects: open a Telegram or WhatsApp target by string value, open a phone call
 * with CallCityArgs, or navigate up.
 */
package app.callcenter4

import app.callcenter.CallCityArgs as CallCenterArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class CallCenterAction : Effect {
    data class OpenTelegram(val value: String) : CallCenterAction()
    data class OpenWhatsapp(val value: String) : CallCenterAction()
    data object NavigateUp : CallCenterAction()
    data class OpenCallPhone(val args: CallCenterArgs) : CallCenterAction()
}
