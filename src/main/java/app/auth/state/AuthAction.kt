package app.auth.state

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * What the user does on the code-confirmation screen (written from CodeConfirmationViewModel,
 * which handles each of them): types the code, goes back to sign-in, asks for the code again, changes
 * the address the code went to, asks for help, or leaves the flow.
 */
sealed class AuthAction : ViewAction {

    /** The code field's whole text as typed (the view model keeps its last four characters). */
    data class CodeEntered(val code: String) : AuthAction()

    data object SignIn : AuthAction()

    data object RepeatCodeSend : AuthAction()

    data object NavigateToChangeAddress : AuthAction()

    data object OnHelpClick : AuthAction()

    data object FinishLogin : AuthAction()
}
