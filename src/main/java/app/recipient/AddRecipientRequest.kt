/*
 * Builds an AddRecipientBody from a recipient's fields and posts it through the repository's
 * RecipientApi. AddRecipientRequest stores those fields so the call can later run as a function of
 * the token alone.
 */
package app.recipient

import ru.teldevex.petshop.network.models.request.AddRecipientBody
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse

/**
 * Each field passes into the body unchanged, and lastName and email may be null.
 */
internal suspend fun RecipientRepository.addRecipientRequest(
    token: String,
    firstName: String,
    lastName: String?,
    phone: String,
    email: String?,
): ProfileRecipientResponse {
    val body = AddRecipientBody(
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        email = email
    )
    return recipientApi.addRecipient(token, body)
}

/**
 * The add call of [repository] for a given token (RecipientRepository.execute hands it the user's).
 */
class AddRecipientRequest(
    private val repository: RecipientRepository,
    private val firstName: String,
    private val lastName: String?,
    private val phone: String,
    private val email: String?,
) : suspend (String) -> ProfileRecipientResponse {
    override suspend fun invoke(token: String) = repository.addRecipientRequest(token, firstName, lastName, phone, email)
}
