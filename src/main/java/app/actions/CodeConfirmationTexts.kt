package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth.state.CodeConfirmationViewState
import app.ui.sections.CodeDestinationType
import ru.teldevex.petshop.R

/** The code field's label: a refused code says so, else where the code came (SMS or e-mail). */
@Composable
fun CodeConfirmationViewState.codeFieldLabel(): String = when {
    isWrongCode -> stringResource(R.string.code_confirmation_wrong_code)
    codeDestinationType == CodeDestinationType.EMAIL -> stringResource(R.string.code_confirmation_code_from_email)
    else -> stringResource(R.string.code_confirmation_code_from_sms)
}

/** "Ask again" once the countdown is over, else the time left before a new code may be asked for. */
@Composable
fun CodeConfirmationViewState.resendButtonText(): String =
    if (isResendAvailable) stringResource(R.string.code_confirmation_send_again)
    else stringResource(R.string.code_confirmation_send_again_in, codeLifetime)

/** The link back to the previous screen to change the phone or the e-mail the code went to. */
@Composable
fun CodeDestinationType?.changeButtonText(): String =
    if (this == CodeDestinationType.EMAIL) stringResource(R.string.code_confirmation_change_email)
    else stringResource(R.string.code_confirmation_change_phone)
