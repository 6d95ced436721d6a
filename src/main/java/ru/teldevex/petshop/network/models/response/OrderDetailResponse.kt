package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.petshop.network.models.type.OrderType

/**
 * Non-null fields must appear in the JSON; recipient, orderNumber, payUntilDate, isEstimated and
 * orderType may be absent or null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OrderDetailResponse(
    val id: Int,
    val orderStatus: OrderStatusResponse,
    val paid: Boolean,
    val notificationType: NotificationType,
    val recipient: ProfileRecipientResponse?,
    val paymentType: PaymentResponse,
    val orderNumber: String?,
    val delivery: DeliveryResponse,
    val products: List<OrderProductResponse>,
    val receipt: OrderReceiptResponse,
    val payUntilDate: String?,
    val isEstimated: Boolean?,
    val orderType: OrderType?,
    /** Archived: no longer rated (the stub: rated already). */
    val isArchived: Boolean?
) : Parcelable {
    /** Unpaid and in a status that still takes a payment (the statuses the order screen offers payment in). */
    fun canBePaid() = !paid && orderStatus.code in listOf(
        OrderStatusCode.CREATED, OrderStatusCode.COLLECTING, OrderStatusCode.PLANNED, OrderStatusCode.WAITING_PAYMENT
    )
}
