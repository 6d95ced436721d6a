package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Address part.
 *
 * @property type Address part type.
 * @property value Value.
 * @property fullValue Full value.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AddressPartResponse(

        val type: String?,
        val value: String?,
        val fullValue: String?

) : Parcelable
