/*
 * Edits an existing recipient. recipientId and the new fields go into an UpdateRecipientRequest
 * that recipientRepository executes, and toRecipient maps the response into a ProfileRecipient.
 */
package feature.recipient.domain

import app.profile.ProfileRecipient
import app.recipient.RecipientRepository
import app.recipient.UpdateRecipientRequest
import mapper.toRecipient
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse

class UpdateRecipientUseCase(
    val recipientRepository: RecipientRepository,
) {

    suspend operator fun invoke(
        recipientId: Int,
        firstName: String,
        lastName: String?,
        phone: String,
        email: String?,
    ): ProfileRecipient {
        // The flow matches AddRecipientUseCase, except that id selects the recipient to change; a
        // null lastName or email is passed through unchanged.
        val response: ProfileRecipientResponse = recipientRepository.execute(
            UpdateRecipientRequest(
                repository = recipientRepository,
                id = recipientId,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                email = email,
            ),
        )

        return response.toRecipient()
    }

}
