/*
 * Holds the result of paying for an order as read from JSON: status, paid flag, recipient,
 * payment, delivery, products and receipt. Only autoOrderPatternId and orderType may be null.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderType
import com.squareup.moshi.JsonClass

/**
 * Parcelize supplies the Parcelable code, and Moshi's JsonClass annotation binds the type to its
 * JSON adapter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderPayResultResponse(
    val id: Int,
    val orderStatus: OrderStatusResponse,
    val paid: Boolean,
    val notificationType: NotificationType,
    val recipient: ProfileRecipientResponse,
    val paymentType: PaymentResponse,
    val autoOrderPatternId: Int?,
    val delivery: DeliveryResponse,
    val products: List<ProductResponse>,
    val receipt: OrderReceiptResponse,
    val orderType: OrderType?
) : Parcelable
