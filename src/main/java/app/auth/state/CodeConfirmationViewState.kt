package app.auth.state

import app.core.TickCountDownTimer
import app.ui.sections.CodeDestinationType
import app.ui.sections.AuthorizationScenarioType
import ru.teldevex.petshop.network.models.type.CodeConfirmationType
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * The code-confirmation screen's state (written from CodeConfirmationViewModel, which fills
 * it from the screen's arguments and the resend countdown): the code typed so far (at most four
 * characters), whether the server refused it, where the code went and how, the time left before a
 * new code may be asked for ("mm:ss") and the scenario the code confirms.
 */
data class CodeConfirmationViewState(
    val code: String = "",
    val isWrongCode: Boolean = false,
    val codeDestinationAddress: String = "",
    val codeLifetime: String = "",
    val codeDestinationType: CodeDestinationType? = null,
    val codeConfirmationType: CodeConfirmationType? = null,
    val authorizationScenarioType: AuthorizationScenarioType? = null,
    /** The typed code is being checked by the server (the field is locked and shows a progress circle). */
    val isCodeChecking: Boolean = false,
    /** A new code is being asked for (a progress circle stands for the resend button). */
    val isResendLoading: Boolean = false,
    val isHelpVisible: Boolean = false,
) : ViewState {

    val isError: Boolean get() = isWrongCode

    /** Where the code went (the phone or e-mail as the user typed it). */
    val destination: String get() = codeDestinationAddress

    val destinationType: CodeDestinationType? get() = codeDestinationType

    /** The countdown is over: a new code may be asked for. */
    val isResendAvailable: Boolean get() = codeLifetime == TickCountDownTimer.formatTime(0)
}
