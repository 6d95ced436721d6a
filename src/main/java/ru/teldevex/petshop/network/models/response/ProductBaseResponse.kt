/*
 * Describes one product variant read from the network. Five values are required (id, price,
 * bonuses, availableCount, brandName) and the rest may be null. Moshi parses it from JSON, it
 * moves between Android components as a Parcelable, and it exposes one fixed sample instance.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Moshi's generateAdapter flag makes Moshi resolve ProductBaseResponseJsonAdapter for this type,
 * and Parcelize writes every constructor property into the Parcel.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ProductBaseResponse(
    val id: Int,
    val price: Int,
    val oldPrice: Int?,
    val autoOrderPrice: Int?,
    val oldAutoOrderPrice: Int?,
    val bonuses: Int,
    val variantTitle: String?,
    val accentColor: String?,
    val availableCount: Int,
    val countInCart: Int?,
    val cartProductId: Int?,
    val brandName: String,
    val badges: List<PromotionalBadgeResponse>?,
    val title: String?,
    val thumbnails: List<String>?,
    val reducePriceReason: ReducePriceReasonResponse?,
    val hasFavorites: Boolean?,
    val discount: ProductDiscountResponse?,
    val variantSubtitle: String?,
    val availableExpress: Boolean?
) : Parcelable {

    companion object {

        /**
         * A fixed instance with id -1. ProductCatalogResponse.SAMPLE_CATALOG reuses it as its only
         * variant.
         */
        val SAMPLE_PRODUCT = ProductBaseResponse(
            id = -1,
            price = 555,
            oldPrice = 666,
            autoOrderPrice = null,
            oldAutoOrderPrice = null,
            bonuses = 12,
            variantTitle = "12 кг",
            accentColor = null,
            availableCount = 12,
            countInCart = null,
            cartProductId = null,
            brandName = "Organix",
            badges = null,
            title = "сухой корм для кошек, три вида мяса: курица, утка и лосось",
            thumbnails = listOf(
                "https://www.shop.example/upload/iblock/b35/b35738a5c2e5a578945b89912de4d52d.jpg",
                "https://www.shop.example/upload/iblock/5ee/5ee8c33fff80d80487968b925eed179e.png"
            ),
            reducePriceReason = null,
            hasFavorites = false,
            discount = null,
            variantSubtitle = null,
            availableExpress = true
        )
    }
}
