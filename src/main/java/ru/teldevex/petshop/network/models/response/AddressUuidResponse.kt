package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Info about address by its uuid.
 *
 * @property uuid Address uuid.
 * @property shortValue Short address value.
 * @property fullValue Full address value.
 * @property location Address location info
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AddressUuidResponse(

        val uuid: String,
        val shortValue: String,
        val fullValue: String,
        val location: LocationDetailsResponse

) : Parcelable
