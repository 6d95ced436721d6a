package app.recipient

import ru.teldevex.petshop.network.models.request.AddRecipientBody
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse

/**
 * Sends the complete field set and replaces the existing recipient, so every field must be
 * supplied, not only changed ones.
 */
internal suspend fun RecipientRepository.updateRecipientRequest(
    token: String,
    recipientId: Int,
    firstName: String,
    lastName: String,
    phone: String,
    email: String,
): ProfileRecipientResponse {
    val body = AddRecipientBody(
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        email = email
    )
    return recipientApi.replaceRecipient(token, recipientId, body)
}
