/*
 * Holds an exclusion attached to a filter value, read from JSON by Moshi and parcelable for
 * Android bundles.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FilterExcludePropertyResponse(
    val id: Int,
    @Json(name = "value_id")
    val valueId: Int,
    val message: String,
) : Parcelable
