/*
 * Carries a required description and a nullable ReducePriceReasonType, mapped to JSON by
 * ReducePriceReasonResponseJsonAdapter and Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import ru.teldevex.petshop.network.models.type.ReducePriceReasonType

@JsonClass(generateAdapter = true)
@Parcelize
data class ReducePriceReasonResponse(
    val description: String,
    val type: ReducePriceReasonType?
) : Parcelable
