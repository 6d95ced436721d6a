/*
 * Immutable result of paying for an order: success and paid flags, status, recipient, payment,
 * delivery, products, receipt and result type. Payment, auto-order pattern id and cart type may be
 * null. As a data class it gets equality and copy over all thirteen properties.
 */
package payment

import app.cart3.DeliveryType2
import app.profile.ProfileRecipient
import checkout.model.Delivery
import checkout.model.OrderReceipt
import checkout.model.OrderStatus
import checkout.model.Payment
import checkout.model.Product
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.PayResultType

data class OrderPayResult(
    val id: Int,
    val isSuccessResult: Boolean,
    val orderStatus: OrderStatus,
    val paid: Boolean,
    val notificationType: NotificationType,
    val recipient: ProfileRecipient,
    val payment: Payment?,
    val autoOrderPatternId: Int?,
    val delivery: Delivery,
    val products: List<Product>,
    val receipt: OrderReceipt,
    val resultType: PayResultType,
    val cartType: DeliveryType2?,
)
