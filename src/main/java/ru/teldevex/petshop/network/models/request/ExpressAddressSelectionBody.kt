package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonClass

/**
 * A required integer id; the class is not Parcelable, unlike its neighbours.
 */
@JsonClass(generateAdapter = true)
data class ExpressAddressSelectionBody(
    val id: Int
)
