/*
 * Extensions on OrderDetails that decide whether an order can be cancelled and map it to an
 * UpcomingOrder for the order form.
 */
package checkout.model

import ru.teldevex.petshop.network.models.type.OrderStatusCode

/**
 * True only for an unpaid order whose status is PREORDER, NEW, ACCEPT or REMINDER, so a paid order
 * is never cancellable.
 */
fun OrderDetails.isCancellable(): Boolean {
    return !paid &&
            orderStatus.code in listOf(
        OrderStatusCode.PREORDER,
        OrderStatusCode.NEW,
        OrderStatusCode.ACCEPT,
        OrderStatusCode.REMINDER
    )
}

fun OrderDetails.toOrderForm(): UpcomingOrder {
    val formProducts = products.map { product ->
        Product(
            itemId = product.id.toString(),
            photo = product.image,
            count = product.quantity
        )
    }

    // The discount takes promotionsDiscount, then autoOrderDiscount, then 0, so null and 150 give
    // 150; bonuses fall back the same way, and comment and payUntilDate are always null.
    return UpcomingOrder(
        id = id,
        delivery = delivery,
        orderStatus = orderStatus,
        notificationType = notificationType,
        recipient = recipient,
        payment = payment,
        cartItems = formProducts,
        total = receipt.totalPrice,
        loyaltyDiscount = receipt.promotionsDiscount ?: receipt.autoOrderDiscount ?: 0,
        bonuses = receipt.debitedBonuses ?: receipt.debitedBonusesAutoOrder ?: 0,
        paid = paid,
        comment = null,
        payUntilDate = null,
        number = orderNumber,
        orderType = orderType,
        declineRequested = false
    )
}
