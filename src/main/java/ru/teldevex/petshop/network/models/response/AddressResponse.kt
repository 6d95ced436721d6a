package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Address.
 *
 * @property cityId Id of city (if exist).
 * @property lat Coordinate latitude.
 * @property lng Coordinate longitude.
 * @property region Region name.
 * @property city City name.
 * @property street Street name.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AddressResponse(

        val cityId: Int?,
        val lat: Double,
        val lng: Double,
        val region: String,
        val city: String,
        val street: String

) : Parcelable
