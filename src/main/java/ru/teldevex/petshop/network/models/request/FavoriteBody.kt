/*
 * Pairs a required product id with a city id, serialisable by Moshi and Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FavoriteBody(val productId: Int, val cityId: Int) : Parcelable
