package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * All four strings are required; the types do not enforce that password and confirmPassword match.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EmailRecoveryBody(
    val email: String,
    val code: String,
    val password: String,
    val confirmPassword: String
) : Parcelable
