/*
 * Deletes recipient recipientId through the repository's RecipientApi and returns nothing.
 */
package app.recipient

internal suspend fun RecipientRepository.deleteRecipientRequest(
    token: String,
    recipientId: Int,
) {
    recipientApi.deleteRecipient(token, recipientId)
}
