package mappers

import app.autoorder2.AutoOrder
import app.autoorder2.AutoOrderDelivery
import app.autoorder2.AutoOrderPattern
import app.autoorder2.toFrequency
import app.cart3.Informer
import app.cart3.Receipt
import checkout.model.OrderStatus
import checkout.model.Payment
import checkout.model.Product
import dates.DeliveryDate
import dates.toDeliveryDate
import ru.teldevex.petshop.network.models.response.AutoOrderPatternResponse
import ru.teldevex.petshop.network.models.response.AutoOrderResponse

/**
 * An auto-order pattern as the server sends it, for the screens: its frequency read by toFrequency (which
 * throws on an inconsistent list), its orders mapped one by one; not loading, no hint or schedule to open yet.
 */
fun AutoOrderPatternResponse.toAutoOrderPattern(): AutoOrderPattern = AutoOrderPattern(
    id = id,
    title = title,
    frequency = frequency.toFrequency(),
    status = status,
    address = address,
    savedAmount = savedAmount,
    orders = orders.map { it.toAutoOrder() },
    informer = informer?.let { Informer(it.type, it.name, it.description, it.caption) },
    isLoading = false,
    needShowHint = false,
    needOpenSchedule = false,
)

/** One order of a pattern; a missing paid flag means not paid, dates are calendar days. */
fun AutoOrderResponse.toAutoOrder(): AutoOrder = AutoOrder(
    id = id,
    orderStatus = OrderStatus(orderStatus.name, orderStatus.code),
    receipt = Receipt(receipt.preliminaryPrice, receipt.totalPrice),
    payment = Payment(paymentType.id, paymentType.code, paymentType.title, paymentType.icon, paymentType.priority,
        paymentType.systems?.map { it.icon }.orEmpty(), paymentType.onlinePaid),
    delivery = AutoOrderDelivery(delivery.deliveryDate?.let { DeliveryDate(it.toDeliveryDate()) }),
    products = products.map { Product(it.id, it.image, it.quantity) },
    paymentDate = paymentDate?.let { DeliveryDate(it.toDeliveryDate()) },
    paid = paid == true,
)
