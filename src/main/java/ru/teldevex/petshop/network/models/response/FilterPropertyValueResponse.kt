/*
 * One selectable value of a filter property, with an id, a title and an optional exclusion.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FilterPropertyValueResponse(
    val id: Int,
    val title: String,
    val excluding: FilterExcludePropertyResponse?,
) : Parcelable
