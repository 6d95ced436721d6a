/*
 * Response holding suggested products and an optional background colour string, parsed by Moshi
 * and able to be written to a Parcel.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductSuggestResponse(
    val backgroundColor: String?,
    val products: List<ProductSuggestionResponse>
) : Parcelable
