/*
 * One suggested product, parsed from JSON by a Moshi-generated adapter and made Parcelable. The
 * non-null fields must be present in the JSON or parsing fails. The nullable ones may be missing
 * or null: discount, variants, current variant, old and auto-order prices, accent colour, cart
 * data and badges.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductSuggestionResponse(
    val title: String,
    val thumbnails: List<String>,
    val discount: ProductDiscountResponse?,
    val variants: List<ProductBaseResponse>?,
    val currentVariantId: Int?,
    val id: Int,
    val price: Int,
    val bonuses: Int,
    val variantTitle: String,
    val availableCount: Int,
    val brandName: String,
    val oldPrice: Int?,
    val autoOrderPrice: Int?,
    val oldAutoOrderPrice: Int?,
    val accentColor: String?,
    val countInCart: Int?,
    val cartProductId: Int?,
    val badges: List<PromotionalBadgeResponse>?,
    val hasFavorites: Boolean
) : Parcelable
