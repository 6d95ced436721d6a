/*
 * Request body carrying product property filters for search suggestions, with a Moshi JSON adapter
 * and Parcelable support.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchSuggestBody(
    val filters: List<ProductPropertyListBody>
) : Parcelable
