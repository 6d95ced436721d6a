/*
 * A category as the server sends it: id, name and default ordering id are required, subcategories
 * are nested, and image, color and placeholder are optional text.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CategoryResponse(
    val id: Int,
    val name: String,
    val image: String?,
    val color: String?,
    val searchPlaceholder: String?,
    val defaultOrderingId: Int,
    val subcategories: List<SubcategoryResponse>
) : Parcelable
