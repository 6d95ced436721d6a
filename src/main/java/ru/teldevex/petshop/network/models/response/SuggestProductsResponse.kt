package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonClass

/** A block of suggested products (a page of it), as the server sends it; every field is required. */
@JsonClass(generateAdapter = true)
data class SuggestProductsResponse(
    val title: String,
    val backgroundColor: String,
    val count: Int,
    val totalCount: Int,
    val page: Int,
    val products: List<ProductCatalogResponse>,
)
