/*
 * Parcelable name and last name that pre-fill the sheet and seed its view model.
 */
package app.profile.editname

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EditNameNavArgs(
    val name: String,
    val lastName: String,
) : Parcelable
