/*
 * Parcelable JSON request body with required firstName and phone strings and optional lastName and
 * email.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AddRecipientBody(
    val firstName: String,
    val lastName: String?,
    val phone: String,
    val email: String?,
) : Parcelable
