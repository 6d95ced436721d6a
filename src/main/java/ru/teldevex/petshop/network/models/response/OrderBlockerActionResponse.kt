/*
 * Models an order blocker's action payload, read from JSON by Moshi and parcelable between Android
 * components.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only allowed is non-null, so JSON that lacks it fails to parse.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OrderBlockerActionResponse(
    val deliveryId: Int?,
    val paymentTypeId: Int?,
    val date: String?,
    val contactlessDelivery: Boolean?,
    val deliveryDateNeedReset: Boolean?,
    val paymentMethodNeedReset: Boolean?,
    val deliveryTypeNeedReset: Boolean?,
    val allowed: Boolean
) : Parcelable
