/*
 * Parcelable JSON request body carrying a single required code string.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CartPromoCodeBody(
    val code: String,
) : Parcelable
