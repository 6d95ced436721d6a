package app.auth.state

import app.callcenter.CallCityArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

/**
 * One-time effects of the code-confirmation screen (written from the screen's
 * HandleSideEffects in app/ui/sections/CodeConfirmationScreen.kt): open the call-center sheet for a
 * city, hide the keyboard.
 */
sealed class AuthEffect : Effect {

    data class ToCallCenterBottomSheet(val args: CallCityArgs) : AuthEffect()

    data object HideKeyboard : AuthEffect()
}
