/*
 * Request body with the sender's name, email, subject and message, serialised to JSON by Moshi and
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class UserFeedbackBody(
    val name: String,
    val email: String,
    val subject: String,
    val message: String
) : Parcelable
