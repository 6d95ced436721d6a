package app.auth.state

import app.ui.sections.CodeDestinationType
import app.ui.sections.AuthorizationScenarioType
import ru.teldevex.petshop.network.models.type.CodeConfirmationType
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * The code-confirmation screen's state (written for P17 from CodeConfirmationViewModel, which fills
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
) : ViewState
