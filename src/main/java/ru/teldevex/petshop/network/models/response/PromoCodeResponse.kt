/*
 * Promo code with its title and description, all three required strings, decoded by Moshi and
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PromoCodeResponse(
    val code: String,
    val description: String,
    val title: String,
) : Parcelable
