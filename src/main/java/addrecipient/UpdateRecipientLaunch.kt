/*
 * Launches an update of the recipient with recipientId and posts a ChangeRecipient action pairing
 * args.recipient with the updated one.
 */
package addrecipient

import androidx.lifecycle.viewModelScope
import app.core.Validators
import app.recipient.action.RecipientAction
import kotlinx.coroutines.launch

fun AddRecipientViewModel.updateRecipient(recipientId: Int) {
    viewModelScope.launch {
        sendRecipientRequest { name, phone ->
            val recipient = updateRecipientUseCase.update(recipientId, name, lastName, Validators.normalizePhone(phone), email)
            // When args.recipient is null, the update has still run but no action is posted.
            args.recipient?.let { recipientAction.post(RecipientAction.ChangeRecipient(it, recipient.copy(name = name))) }
        }
    }
}
