package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import v7.JsonClass

/**
 * Both uuid and level must be present and non-null strings when parsed.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal data class SearchAddressUuidLocationBody(
    val uuid: String,
    val level: String
) : Parcelable
