package ordermodels

import app.order.mapping2.toDelivery
import app.order.mapping2.toOrderStatus
import app.order.mapping2.toPaymentInfo
import checkout.model.Product
import checkout.model.UpcomingOrder
import mapper.toRecipient
import ru.teldevex.petshop.network.models.response.OrderDetailResponse
import ru.teldevex.petshop.network.models.type.OrderType

/**
 * An order's details as the order cards show it: the cost and discount come from its receipt, the bonuses
 * it added are the receipt's debited ones (the auto-order's for an auto-order). The details carry no pattern,
 * so the pattern's id and status stay null.
 */
fun OrderDetailResponse.toOrder() = UpcomingOrder(
    id = id,
    delivery = delivery.toDelivery(),
    orderStatus = orderStatus.toOrderStatus(),
    notificationType = notificationType,
    recipient = recipient?.toRecipient(),
    payment = paymentType.toPaymentInfo(),
    products = products.map { Product(it.id.toString(), it.image, it.quantity) },
    cost = receipt.totalPrice,
    discount = receipt.preliminaryPrice - receipt.discountPrice,
    addedBonuses = (if (orderType == OrderType.AUTO_ORDER) receipt.debitedBonusesAutoOrder else receipt.debitedBonuses) ?: 0,
    paid = paid,
    autoOrderPatternId = null,
    autoOrderPatternStatus = null,
    orderNumber = orderNumber,
    orderType = orderType ?: OrderType.BASE,
    isPayButtonLoading = false,
)
