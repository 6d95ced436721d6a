package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so an absent or null key leaves that filter unset rather than failing
 * to parse.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ProductsRequestBody(
    val minPrice: Int?,
    val maxPrice: Int?,
    val minWeight: Int?,
    val maxWeight: Int?,
    val properties: List<ProductPropertyListBody>?,
    /** A banner's list: its promotion and the ids of its products. */
    val promotion: String? = null,
    val productIdList: List<Int>? = null,
) : Parcelable
