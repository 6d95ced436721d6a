/*
 * Moshi deserialises a server reply into this value: a required list of categories and an optional
 * sorting list, which may be null.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CategoriesResponse(
    val categories: List<CategoryResponse>,
    val orderingList: List<SortingResponse>?
) : Parcelable
