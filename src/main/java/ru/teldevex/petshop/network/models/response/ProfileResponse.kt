/*
 * User profile decoded from JSON by Moshi and passable as a Parcelable; only phone is required,
 * and every other field may be null.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val name: String?,
    val lastName: String?,
    val phone: String,
    val email: String?,
    val cardInfo: CardInfoResponse?,
) : Parcelable
