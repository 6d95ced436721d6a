/*
 * Arguments for the recipient sheet; a null recipient means adding.
 */
package addrecipient

import android.os.Parcelable
import app.profile.ProfileRecipient
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddRecipientNavArgs(
    val recipient: ProfileRecipient? = null
) : Parcelable
