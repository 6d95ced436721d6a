/*
 * Carries optional order values, mostly ids of related choices plus a comment and a flag. Every
 * field defaults to null, so the generated Moshi adapter accepts JSON with keys missing.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderAutoFillDataResponse(
    val timeIntervalId: Int? = null,
    val deliveryId: Int? = null,
    val recipientId: Int? = null,
    val addressId: Int? = null,
    val notificationTypeId: Int? = null,
    val paymentTypeId: Int? = null,
    val pickupTerminalId: Int? = null,
    val comment: String? = null,
    val contactLessDelivery: Boolean? = null
) : Parcelable
