/*
 * Promotional badge data with optional title, image and color strings, decoded by Moshi and
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PromotionalBadgeResponse(
    val title: String?,
    val image: String?,
    val color: String?,
) : Parcelable
