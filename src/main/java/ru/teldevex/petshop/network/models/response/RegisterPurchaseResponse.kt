/*
 * Holds the paymentUrl and orderNumber strings, JSON-mapped by RegisterPurchaseResponseJsonAdapter
 * and Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RegisterPurchaseResponse(
    val paymentUrl: String,
    val orderNumber: String
) : Parcelable
