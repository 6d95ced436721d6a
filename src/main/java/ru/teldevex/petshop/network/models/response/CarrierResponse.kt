/*
 * Carrier record that Moshi decodes from JSON and Android passes between components as a
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key placeMark fills placemark, and Moshi fails decoding if id or title is absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CarrierResponse(

    @JvmField val id: Int,

    @JvmField val title: String,

    @JvmField val icon: String?,

    @Json(name = "placeMark") @JvmField val placemark: String?,

    @JvmField val url: String?

) : Parcelable
