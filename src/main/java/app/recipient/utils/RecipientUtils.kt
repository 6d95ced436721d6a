package app.recipient.utils

import app.profile.ProfileRecipient

/** The order form's list of recipients after the recipient sheet's change (the form's name for app.recipient.lists' functions). */
object RecipientUtils {
    fun addRecipient(recipientRegions: List<ProfileRecipient>?, recipient: ProfileRecipient) =
        app.recipient.lists.addRecipient(recipientRegions, recipient)

    fun changeRecipient(recipientRegions: List<ProfileRecipient>, oldRecipient: ProfileRecipient, newRecipient: ProfileRecipient) =
        app.recipient.lists.changeRecipient(recipientRegions, oldRecipient, newRecipient)

    fun removeRecipient(recipientRegions: List<ProfileRecipient>?, recipient: ProfileRecipient) =
        app.recipient.lists.deleteRecipient(recipientRegions, recipient)
}
