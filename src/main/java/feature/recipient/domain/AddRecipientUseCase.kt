/*
 * Creates a recipient. The names, phone and email go into an AddRecipientRequest that
 * recipientRepository executes, and toRecipient maps the response into a ProfileRecipient.
 */
package feature.recipient.domain

import app.profile.ProfileRecipient
import app.recipient.AddRecipientRequest
import app.recipient.RecipientRepository
import mapper.toRecipient
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse

class AddRecipientUseCase(
    val recipientRepository: RecipientRepository,
) {

    /**
     * lastName and email may be null and are passed on as they are; firstName and phone are
     * required.
     */
    suspend operator fun invoke(
        firstName: String,
        lastName: String?,
        phone: String,
        email: String?,
    ): ProfileRecipient {
        val response: ProfileRecipientResponse = recipientRepository.execute(
            AddRecipientRequest(
                repository = recipientRepository,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                email = email,
            ),
        )

        return response.toRecipient()
    }

}
