/*
 * Holds one page of favorite products together with the totalCount, count and page numbers the
 * server sends, and offers a fixed sample instance. Unlike the other responses here, it is not
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteResponse(
        val products: List<ProductCatalogResponse>,
        val totalCount: Int,
        val count: Int,
        val page: Int
) {
    companion object {
        // Sample response with a single favorite product
        val SAMPLE_WITH_ONE_ITEM = FavoriteResponse(
            listOf(
                ProductCatalogResponse.SAMPLE_CATALOG.copy(
                    variants = listOf(
                        ProductBaseResponse.SAMPLE_PRODUCT.copy(availableExpress = true)
                    )
                )
            ),
            1,1,0
        )
    }
}
