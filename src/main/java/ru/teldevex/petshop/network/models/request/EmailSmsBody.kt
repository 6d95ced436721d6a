package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Both email and code are required, with no defaults.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EmailSmsBody(
    val email: String,
    val code: String
) : Parcelable
