package app.recipient.utils

import app.profile.ProfileRecipient

/** The order form's list of recipients after the recipient sheet's change (written where DataUpdatesContinuation names it). */
object RecipientUtils {
    fun addRecipient(recipientRegions: List<ProfileRecipient>?, recipient: ProfileRecipient): List<ProfileRecipient> =
        recipientRegions.orEmpty() + recipient

    /** The changed one in its place (matched by id). */
    fun changeRecipient(recipientRegions: List<ProfileRecipient>, oldRecipient: ProfileRecipient, newRecipient: ProfileRecipient): List<ProfileRecipient> =
        recipientRegions.map { if (it.id == oldRecipient.id) newRecipient else it }

    fun removeRecipient(recipientRegions: List<ProfileRecipient>?, recipient: ProfileRecipient): List<ProfileRecipient>? =
        recipientRegions?.filter { it.id != recipient.id }
}
