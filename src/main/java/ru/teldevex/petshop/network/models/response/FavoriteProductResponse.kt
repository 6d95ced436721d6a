/*
 * Wraps a single product in the favorites data; Moshi reads it from JSON and Parcelize makes it
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class FavoriteProductResponse(
        val product: ProductBaseResponse
): Parcelable
