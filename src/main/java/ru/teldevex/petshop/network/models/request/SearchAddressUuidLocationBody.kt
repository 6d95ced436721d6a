/*
 * Single location entry made of a uuid and a level, both required strings; Moshi maps it to JSON
 * and Parcelize makes it Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchAddressUuidLocationBody(
    val uuid: String,
    val level: String
) : Parcelable
