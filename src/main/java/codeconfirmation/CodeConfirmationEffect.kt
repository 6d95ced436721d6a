/*
 * Closed set of states for a code confirmation screen, each usable as its ViewState; only
 * SetCodeLifetime carries data, a lifetime held as text.
 */
package codeconfirmation

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class CodeConfirmationEffect: ViewState {
    object Initial : CodeConfirmationEffect()
    object Sending : CodeConfirmationEffect()
    object ResendingCode : CodeConfirmationEffect()
    object CodeSent : CodeConfirmationEffect()
    object Failure : CodeConfirmationEffect()
    object UserAlreadyExists : CodeConfirmationEffect()
    data class SetCodeLifetime(val lifetime: String) : CodeConfirmationEffect()
}
