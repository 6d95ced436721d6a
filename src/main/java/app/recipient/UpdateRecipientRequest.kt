/*
 * Mirrors the add request but sends the body to replaceRecipient for a given recipient id.
 * UpdateRecipientRequest captures the id and fields so the repository can supply the token when
 * the call runs.
 */
package app.recipient

import ru.teldevex.petshop.network.models.request.AddRecipientBody
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse

internal suspend fun RecipientRepository.updateRecipientRequest(
    token: String,
    recipientId: Int,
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
    // The id selects the path, and the body carries all four fields, nullable ones included.
    return recipientApi.replaceRecipient(token, recipientId, body)
}

/**
 * The replace call of [repository] for a given token (RecipientRepository.execute hands it the user's).
 */
class UpdateRecipientRequest(
    private val repository: RecipientRepository,
    private val id: Int,
    private val firstName: String,
    private val lastName: String?,
    private val phone: String,
    private val email: String?,
) : suspend (String) -> ProfileRecipientResponse {
    override suspend fun invoke(token: String) = repository.updateRecipientRequest(token, id, firstName, lastName, phone, email)
}
