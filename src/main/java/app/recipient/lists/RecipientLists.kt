package app.recipient.lists

import app.profile.ProfileRecipient

/** The list with the recipient added at its end (a list that failed to load, null, starts with it). */
fun addRecipient(recipients: List<ProfileRecipient>?, recipient: ProfileRecipient): List<ProfileRecipient> =
    recipients.orEmpty() + recipient

/** The list with the recipient of the old one's id replaced by the new one. */
fun changeRecipient(recipients: List<ProfileRecipient>, oldRecipient: ProfileRecipient, newRecipient: ProfileRecipient): List<ProfileRecipient> =
    recipients.map { if (it.id == oldRecipient.id) newRecipient else it }

/** The list without the recipient (by id). */
fun deleteRecipient(recipients: List<ProfileRecipient>?, recipient: ProfileRecipient): List<ProfileRecipient>? =
    recipients?.filter { it.id != recipient.id }
