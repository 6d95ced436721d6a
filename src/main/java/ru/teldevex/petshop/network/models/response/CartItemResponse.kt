/*
 * One cart line item that Moshi decodes from JSON and Android carries between components as a
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.CartProductType

/**
 * Only countInCart may be null, so the generated adapter throws when any other field is missing or
 * null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CartItemResponse(
        @JvmField val id: Int,
        @JvmField val productId: Int,
        @JvmField val availableCount: Int,
        @JvmField val countInCart: Int?,
        @JvmField val thumbnails: List<String>,
        @JvmField val title: String,
        @JvmField val type: CartProductType
) : Parcelable
