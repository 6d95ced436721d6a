/*
 * Describes one order in an auto-order pattern's orders list, with its status, receipt, delivery,
 * payment type and products; only paid and paymentDate may be null. Moshi generates its JSON
 * adapter and Parcelize its Parcel code.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AutoOrderResponse(val id: Int,
                             val orderStatus: OrderStatusResponse,
                             val receipt: ReceiptResponse,
                             val delivery: AutoOrderDeliveryResponse,
                             val paymentType: PaymentResponse,
                             val paid: Boolean?,
                             val products: List<ProductResponse>,
                             val paymentDate: String?): Parcelable
