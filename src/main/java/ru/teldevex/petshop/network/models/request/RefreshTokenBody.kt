/*
 * Request payload with a single required refreshToken string, serializable by Moshi and
 * parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RefreshTokenBody(
    val refreshToken: String,
) : Parcelable
