package addrecipient

import androidx.lifecycle.viewModelScope
import app.core.Validators
import app.recipient.action.RecipientAction
import kotlinx.coroutines.launch

fun AddRecipientViewModel.addRecipient() {
    viewModelScope.launch {
        sendRecipientRequest { phone, name ->
            val recipient = addRecipientUseCase.addRecipient(phone, lastName, Validators.normalizePhone(name), email)
            // The posted recipient carries the name entered here, not the name the use case
            // returned.
            recipientAction.post(RecipientAction.AddRecipient(recipient.copy(name = name)))
        }
    }
}
