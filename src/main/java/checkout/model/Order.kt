package checkout.model

import android.os.Parcelable
import checkout.model.DeliveryDate
import kotlinx.parcelize.Parcelize
import app.profile.ProfileRecipient
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.petshop.network.models.type.OrderType

/**
 * Every property type must be Parcelable or supported by parcelize for this class to compile.
 */
@Parcelize
data class OrderDetails(
    val id: Int,

    val orderStatus: OrderStatus,

    val paid: Boolean,

    val notificationType: NotificationType,

    val recipient: ProfileRecipient?,

    val payment: Payment?,

    val orderNumber: String?,

    val delivery: Delivery,

    val products: List<OrderProduct>,

    val receipt: OrderReceipt,

    val payUntilDate: DeliveryDate?,

    val isEstimated: Boolean,

    val orderType: OrderType,

    val isArchived: Boolean,
) : Parcelable {
    /** A cancelled order (BaseOrderViewModel greys its payment subtitle and makes it not clickable). */
    val isCanceled: Boolean
        get() = orderStatus.code == OrderStatusCode.CANCELED
}

/** The order screens' name for the order's details (the same model). */
typealias Order = OrderDetails

/** Unpaid and in a status that still takes a payment: the order screen loads its actions (payment types) only then. */
fun OrderDetails.isActual(): Boolean = !paid && orderStatus.code in listOf(
    OrderStatusCode.CREATED, OrderStatusCode.COLLECTING, OrderStatusCode.PLANNED, OrderStatusCode.WAITING_PAYMENT
)
