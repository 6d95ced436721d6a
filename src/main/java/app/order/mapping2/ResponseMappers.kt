/*
 * Converts network order responses into the checkout domain models the app uses, as internal
 * extension functions. toUpcomingOrder is the entry point for an order: it calls toDelivery,
 * toOrderStatus, toPaymentInfo, toProduct and toRecipient. toDelivery in turn calls toCarrier and
 * builds the pickup and courier parts inline. toOrderReceipt and toPaymentSettings handle receipts
 * and payment settings separately, and toPaymentSettings reuses toPaymentInfo. The functions share
 * no state and can be called in any order.
 */
package app.order.mapping2

import app.cart3.DeliveryType2
import app.cart3.ReceiptInfo
import app.profile.ProfileAddress
import checkout.model.Address
import checkout.model.Carrier
import checkout.model.CourierInformation
import checkout.model.Delivery
import checkout.model.DeliveryDate
import checkout.model.OrderPaymentType
import checkout.model.OrderReceipt
import checkout.model.OrderStatus
import checkout.model.Payment
import checkout.model.Product
import checkout.model.Terminal
import checkout.model.TimeInterval
import checkout.model.TypeCourier
import checkout.model.TypePickup
import checkout.model.UpcomingOrder
import dates.toDeliveryDate
import util.toTimeOfDay as toDeliveryTime
import mapper.toAddress
import mapper.toRecipient
import ru.teldevex.petshop.network.models.response.AddressResponse
import ru.teldevex.petshop.network.models.response.CarrierResponse
import ru.teldevex.petshop.network.models.response.DeliveryResponse
import ru.teldevex.petshop.network.models.response.OrderReceiptResponse
import ru.teldevex.petshop.network.models.response.OrderStatusResponse
import ru.teldevex.petshop.network.models.response.PaymentResponse
import ru.teldevex.petshop.network.models.response.ProductResponse
import ru.teldevex.petshop.network.models.response.UpcomingOrderResponse
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.type.OrderType

/**
 * Joins city and street for display, treating null and empty alike. When both are missing the
 * result is null, and when one is missing the other is returned alone. For example, "Springfield"
 * and "Main St" give "Springfield, Main St".
 */
@Suppress("ComplexMethod")
internal fun AddressResponse.formatAddress(): String? {
    // Each property is read once into a local, so the checks and the returned text use the same
    // values.
    val city = city
    val street = street
    return when {
        city.isNullOrEmpty() && street.isNullOrEmpty() -> null
        city.isNullOrEmpty() -> street
        street.isNullOrEmpty() -> city
        else -> "$city, $street"
    }
}

internal fun CarrierResponse.toCarrier() = Carrier(
    id = id,
    title = title,
    icon = icon,
    placemark = placemark,
    url = url,
)

/**
 * Builds the domain delivery. The carrier is always mapped, while the pickup and courier parts are
 * each null when the response lacks them.
 */
internal fun DeliveryResponse.toDelivery(): Delivery {
    val carrier = carrier.toCarrier()
    // For pickup, the terminal and its address are copied field by field. The delivery date is
    // kept only when both the date wrapper and its date are present, and it is converted with
    // toDeliveryDate.
    val typePickup = typePickup?.let {
        val terminal = it.terminal
        val terminalAddress = terminal.address
        TypePickup(
            trackingNumber = it.trackingNumber,
            terminal = Terminal(
                id = terminal.id,
                name = terminal.name,
                type = terminal.type,
                address = Address(
                    cityId = terminalAddress.cityId,
                    lat = terminalAddress.lat,
                    lng = terminalAddress.lng,
                    region = terminalAddress.region,
                    city = terminalAddress.city,
                    street = terminalAddress.street,
                ),
                hintComingDays = terminal.hintComingDays,
                metro = terminal.metro,
                workingDays = terminal.workingDays,
            ),
            deliveryDate = it.deliveryDate?.date?.let { date ->
                DeliveryDate(date = date.toDeliveryDate())
            }
        )
    }
    // For courier delivery, courier information, time interval and address are each null when
    // absent. The deliveryDate wrapper is read without a null check; only its date may be null.
    // The address becomes a ProfileAddress whose orderType falls back to LegacyOrderType.DEFAULT
    // and whose comment falls back to empty. Its fullAddress joins only the non-null parts, so
    // city "C", street "S", house "1", no block and flat "5" give "C, S, 1, 5". settlement,
    // deleted and area are set to null, and isSelected is false.
    val typeCourier = typeCourier?.let {
        TypeCourier(
            courierInformation = it.courierInformation?.let { info ->
                CourierInformation(
                    name = info.name,
                    phone = info.phone,
                )
            },
            trackingNumber = it.trackingNumber,
            deliveryDate = it.deliveryDate.date?.let { date ->
                DeliveryDate(date = date.toDeliveryDate())
            },
            timeInterval = it.timeInterval?.let { interval ->
                TimeInterval(
                    id = interval.id,
                    from = interval.from.toDeliveryTime(),
                    to = interval.to.toDeliveryTime()
                )
            },
            address = it.address?.let { address ->
                ProfileAddress(
                    id = address.id,
                    uuid = address.uid,
                    orderType = address.orderType ?: LegacyOrderType.DEFAULT,
                    comment = address.comment.orEmpty(),
                    formatedPsCityName = address.cityName,
                    region = address.region.toAddress(),
                    settlement = null,
                    city = address.cityName.toAddress(),
                    fullAddress = listOfNotNull(address.cityName, address.street, address.houseNumber, address.houseCase, address.apartment).joinToString(", "),
                    street = address.street.toAddress(),
                    house = address.houseNumber.toAddress(),
                    block = address.houseCase?.toAddress(),
                    flat = address.apartment?.toAddress(),
                    floor = address.floor,
                    entrance = address.entrance,
                    intercom = address.intercom,
                    postalCode = address.postalCode,
                    latitude = address.latitude,
                    longitude = address.longitude,
                    deleted = null,
                    area = null,
                    isSelected = false,
                )
            },
        )
    }
    // The response name goes into orderKind; the other parts pass through as mapped above.
    return Delivery(
        orderKind = name,
        carrier = carrier,
        deliveryType = deliveryType,
        typePickup = typePickup,
        typeCourier = typeCourier,
    )
}

/**
 * Keeps only the icon of each payment system, and gives an empty list when systems is null.
 */
internal fun PaymentResponse.toPaymentInfo() = Payment(
    id = id,
    code = code,
    title = title,
    icon = icon,
    priority = priority,
    systems = systems?.map { it.icon }.orEmpty(),
    onlinePaid = onlinePaid,
)

internal fun ProductResponse.toProduct() = Product(
    id = id,
    image = image,
    quantity = quantity,
)

/**
 * When the response has no orderType, it is inferred. A null autoOrderPatternId gives
 * OrderType.BASE, and any pattern id gives OrderType.AUTO_ORDER. isPayButtonLoading always starts
 * false, and the recipient is mapped only when present.
 */
internal fun UpcomingOrderResponse.toUpcomingOrder() = UpcomingOrder(
    id = id,
    delivery = delivery.toDelivery(),
    orderStatus = orderStatus.toOrderStatus(),
    notificationType = notificationType,
    recipient = recipient?.toRecipient(),
    payment = paymentType.toPaymentInfo(),
    products = products.map { it.toProduct() },
    cost = cost,
    discount = discount,
    addedBonuses = addedBonuses,
    paid = paid,
    autoOrderPatternId = autoOrderPatternId,
    autoOrderPatternStatus = autoOrderPatternStatus,
    orderNumber = orderNumber,
    orderType = orderType ?: if (autoOrderPatternId == null) OrderType.BASE else OrderType.AUTO_ORDER,
    isPayButtonLoading = false,
)

/**
 * Maps OrderType.BASE to DeliveryType2.EXPRESS and every other order type to DeliveryType2.BASE.
 */
internal fun OrderType.toOrderKind() = when (this) {
    OrderType.BASE -> DeliveryType2.EXPRESS
    else -> DeliveryType2.BASE
}

/**
 * Copies the receipt figures twice, once into ReceiptInfo and once at the top level. A missing
 * usedBonuses becomes 0.
 */
internal fun OrderReceiptResponse.toOrderReceipt() = OrderReceipt(
    receiptInfo = ReceiptInfo(
        usedBonuses = usedBonuses ?: 0,
        productsCount = productsCount,
        totalWeight = totalWeight,
        preliminaryPrice = preliminaryPrice,
        promotionsDiscount = promotionsDiscount,
        autoOrderDiscount = autoOrderDiscount,
        debitedBonuses = debitedBonuses,
        debitedBonusesAutoOrder = debitedBonusesAutoOrder,
        totalPrice = totalPrice,
        promocodeDiscount = promocodeDiscount,
        deliveryCost = deliveryCost,
    ),
    deliveryCost = deliveryCost,
    discountPrice = discountPrice,
    totalPrice = totalPrice,
    promotionsDiscount = promotionsDiscount,
    autoOrderDiscount = autoOrderDiscount,
    debitedBonuses = debitedBonuses,
    debitedBonusesAutoOrder = debitedBonusesAutoOrder,
)

internal fun OrderStatusResponse.toOrderStatus() = OrderStatus(name = name, code = code)

/**
 * Wraps the mapped payment as always available, with no order id and no blockers.
 */
internal fun PaymentResponse.toPaymentSettings() = OrderPaymentType(
    payment = toPaymentInfo(),
    orderId = null,
    blockers = null,
    isAvailable = true,
)
