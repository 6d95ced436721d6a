/*
 * Wraps the filter data, which the JSON carries under a single filters key.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FiltersResponse(
    val filters: FilterResponse,
) : Parcelable
