/*
 * Cart summary that Moshi decodes from JSON: its products, receipt, bonuses and ordering state,
 * passed between components as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType

/**
 * Every nested type also needs a Moshi adapter and must be parcelable, and promoCode,
 * forFreeDelivery and informers may be null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CartDetailsResponse(

    @JvmField val cartProducts: List<CartProductResponse>,

    @JvmField val autoOrderStatus: AutoOrderStatusType,

    @JvmField val availableBonuses: Int,

    @JvmField val receipt: CartReceiptResponse,

    @JvmField val promoCode: PromoCodeResponse?,

    @JvmField val forFreeDelivery: Int?,

    @JvmField val availableOrder: Boolean,

    @JvmField val informers: List<InformerResponse>?

) : Parcelable
