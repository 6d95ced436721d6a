/*
 * Declares the login screen's single effect, a message carrying call-city arguments.
 */
package app.login5

import app.callcenter.CallCityArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed interface LoginEffect : Effect {
    class Message(val payload: CallCityArgs) : LoginEffect
}
