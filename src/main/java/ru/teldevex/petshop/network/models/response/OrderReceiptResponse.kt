/*
 * Holds an order's price breakdown, parsed by its Moshi adapter and made Parcelable by @Parcelize;
 * the five values from discountPrice to totalPrice are non-null, and the other seven are nullable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
@Parcelize
data class OrderReceiptResponse(
    val deliveryCost: Int?,
    val discountPrice: Int,
    val productsCount: Int,
    val totalWeight: Int,
    val preliminaryPrice: Int,
    val totalPrice: Int,
    val promotionsDiscount: Int?,
    val autoOrderDiscount: Int?,
    val usedBonuses: Int?,
    val debitedBonuses: Int?,
    val debitedBonusesAutoOrder: Int?,
    val promocodeDiscount: Int?,
) : Parcelable
