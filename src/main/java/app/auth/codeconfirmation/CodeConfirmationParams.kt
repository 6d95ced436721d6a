package app.auth.codeconfirmation

import app.ui.sections.ConfirmationType
import ru.teldevex.petshop.network.models.type.CodeConfirmationType

/** What the code screen needs after a code was sent: its lifetime in seconds, how it was sent, and the next step. */
data class CodeConfirmationParams(
    val recovery: Int,
    val codeConfirmationType: CodeConfirmationType,
    val type: ConfirmationType,
)
