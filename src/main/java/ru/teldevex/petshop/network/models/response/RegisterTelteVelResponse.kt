/*
 * Holds a required InvoiceStatusType and three required strings, expirationTime, qrPayload and
 * orderNumber, mapped by RegisterTelteVelResponseJsonAdapter.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import ru.teldevex.petshop.network.models.type.InvoiceStatusType

@JsonClass(generateAdapter = true)
@Parcelize
data class RegisterTelteVelResponse(
    val invoiceStatus: InvoiceStatusType,
    val expirationTime: String,
    val qrPayload: String,
    val orderNumber: String,
) : Parcelable
