/*
 * Parcelable request body of five user fields, all nullable, so any may be absent or null.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class UserFillBody(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val cityId: Int?,
    val subscribe: Boolean?,
) : Parcelable
