/*
 * Holds a named token value together with its expiration text; all three fields are required, and
 * it is Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TokenResponse(
    val name: String,
    val value: String,
    val expiration: String,
): Parcelable
