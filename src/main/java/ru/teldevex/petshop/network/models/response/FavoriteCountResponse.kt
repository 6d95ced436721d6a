/*
 * Wraps the favorite count returned by the server, Parcelable through Parcelize.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class FavoriteCountResponse(
        val count: Int
): Parcelable
