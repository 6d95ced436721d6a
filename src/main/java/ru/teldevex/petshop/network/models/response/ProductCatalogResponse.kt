/*
 * Holds the variants of one product, the id of the selected variant and an optional parent id.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductCatalogResponse(
    val variants: List<ProductBaseResponse>?,
    val currentVariantId: Int?,
    val parentId: Int? = null
) : Parcelable {

    companion object {

        /**
         * A single-variant catalog whose selected id is the sample product's id, -1. parentId
         * keeps its null default.
         */
        val SAMPLE_CATALOG = ProductCatalogResponse(
            variants = listOf(ProductBaseResponse.SAMPLE_PRODUCT),
            currentVariantId = ProductBaseResponse.SAMPLE_PRODUCT.id
        )
    }
}
