package ordermodel

import checkout.model.OrderDetails
import checkout.model.Product
import checkout.model.UpcomingOrder
import ru.teldevex.petshop.network.models.type.OrderType

/**
 * The order's details as an order card (the purchase screens' order), as ordermodels' OrderDetailResponse.toOrder maps
 * them: cost and discount from the receipt, the bonuses its debited ones; the details carry no auto-order pattern.
 */
fun OrderDetails.getOrder() = UpcomingOrder(
    id = id,
    delivery = delivery,
    orderStatus = orderStatus,
    notificationType = notificationType,
    recipient = recipient,
    payment = payment,
    products = products.map { Product(it.id.toString(), it.image, it.quantity) },
    cost = receipt.totalPrice,
    discount = receipt.receiptInfo.preliminaryPrice - receipt.discountPrice,
    addedBonuses = (if (orderType == OrderType.AUTO_ORDER) receipt.debitedBonusesAutoOrder else receipt.debitedBonuses) ?: 0,
    paid = paid,
    autoOrderPatternId = null,
    autoOrderPatternStatus = null,
    orderNumber = orderNumber,
    orderType = orderType,
    isPayButtonLoading = false,
)
