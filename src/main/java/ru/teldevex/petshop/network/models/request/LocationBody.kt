/*
 * Holds a required latitude and longitude as doubles, serialisable by Moshi and Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LocationBody(val latitude: Double, val longitude: Double) : Parcelable
