package checkout.model

import android.os.Parcelable
import checkout.model.DeliveryDate
import kotlinx.parcelize.Parcelize
import app.profile.ProfileRecipient
import ru.teldevex.petshop.network.models.type.NotificationType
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
) : Parcelable
