/*
 * Holds one subcategory as read from the network. Moshi parses it with
 * SubcategoryResponseJsonAdapter, and Parcelable lets it pass between Android components.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.CategoryCardSizeType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class SubcategoryResponse(
    val id: Int,
    val name: String,
    val image: String?,
    val searchPlaceholder: String?,
    val defaultOrderingId: Int,
    val isLeaf: Boolean?,
    val cardType: CategoryCardSizeType?,
) : Parcelable
