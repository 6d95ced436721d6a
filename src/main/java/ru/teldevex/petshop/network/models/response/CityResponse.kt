/*
 * A city as the server sends it, with every field required, including the phone numbers and the
 * office flag.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CityResponse(
    val id: Int,
    val shortName: String,
    val fullName: String,
    val hasOffices: Boolean,
    val phone: String,
    val commonPhone: String,
    val uuid: String
) : Parcelable
