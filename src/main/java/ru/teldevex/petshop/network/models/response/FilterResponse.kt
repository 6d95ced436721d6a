/*
 * Filter ranges and options for a product listing: price and weight bounds with their point lists,
 * plus the filterable properties.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FilterResponse(
    val minPrice: Int,
    val maxPrice: Int,
    val pricePoints: List<Int>,
    val weightPoints: List<Int>,
    val minWeight: Int,
    val maxWeight: Int,
    val properties: List<ProductFilterPropertyResponse>,
) : Parcelable
