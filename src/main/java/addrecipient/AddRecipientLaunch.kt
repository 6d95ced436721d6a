/*
 * Launches, in the view model scope, a request that adds a recipient and posts it as an
 * AddRecipient action.
 */
package addrecipient

import androidx.lifecycle.viewModelScope
import app.core.Validators
import app.recipient.action.RecipientAction
import kotlinx.coroutines.launch

fun AddRecipientViewModel.addRecipient() {
    viewModelScope.launch {
        sendRecipientRequest { name, phone ->
            val recipient = addRecipientUseCase.addRecipient(name, lastName, Validators.normalizePhone(phone), email)
            // The posted copy keeps the name passed into the lambda, not the name the use case
            // returned.
            recipientAction.post(RecipientAction.AddRecipient(recipient.copy(name = name)))
        }
    }
}
