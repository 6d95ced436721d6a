package app.recipient

import ru.teldevex.petshop.network.models.request.AddRecipientBody
import ru.teldevex.petshop.network.models.response.ProfileRecipientResponse

/**
 * Builds the request body from the four fields and posts it; the token is passed in by the caller.
 */
internal suspend fun RecipientRepository.addRecipientRequest(
    token: String,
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
    return recipientApi.addRecipient(token, body)
}
