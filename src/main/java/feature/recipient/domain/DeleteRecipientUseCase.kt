package feature.recipient.domain

import app.recipient.RecipientRepository
import app.recipient.deleteRecipientRequest

/**
 * Deletes a recipient of the user by its id (declared nowhere; as UpdateRecipientUseCase, on DeleteRecipientRequest's call).
 */
class DeleteRecipientUseCase(
    val recipientRepository: RecipientRepository,
) {

    suspend operator fun invoke(recipientId: Int) {
        recipientRepository.execute { token -> recipientRepository.deleteRecipientRequest(token, recipientId) }
    }
}
