/*
 * Pairs a query string with a list of location entries; Moshi maps it to JSON and Parcelize makes
 * it Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchAddressBody(
    val query: String,
    val uuidLocations: List<SearchAddressUuidLocationBody>
) : Parcelable
