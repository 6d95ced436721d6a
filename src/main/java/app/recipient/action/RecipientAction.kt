/*
 * Recipient actions: select, add, delete, replace one with another, or reset.
 */
package app.recipient.action

import app.profile.ProfileRecipient

sealed class RecipientAction {

    data class SelectRecipient(val recipient: ProfileRecipient) : RecipientAction()

    data class AddRecipient(val recipient: ProfileRecipient) : RecipientAction()

    data class DeleteRecipient(val recipient: ProfileRecipient) : RecipientAction()

    /**
     * Carries both recipients, so the old entry can be found and replaced by the new one.
     */
    data class ChangeRecipient(
        val oldRecipient: ProfileRecipient,
        val newRecipient: ProfileRecipient
    ) : RecipientAction()

    /**
     * A plain object, not data: a single shared instance with no fields.
     */
    object Reset : RecipientAction()
}
