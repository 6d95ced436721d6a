/*
 * Holds the settings for one code-confirmation step: code lifetime, code type and scenario type.
 */
package app.auth.codeconfirmation

import app.ui.sections.ConfirmationType
import ru.teldevex.petshop.network.models.type.CodeConfirmationType

data class CodeConfirmation(
    val codeLifetime: Int,
    val codeConfirmationType: CodeConfirmationType,
    val authorizationScenarioType: ConfirmationType
)
