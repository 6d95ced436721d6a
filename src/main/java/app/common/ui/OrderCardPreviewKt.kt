/*
 * Renders one upcoming order as a fixed-height card built with Compose and Material 3. OrderCard
 * first derives plain and annotated strings from the order's delivery, status, payment and bonus
 * fields, then lays them out top to bottom: status chips, delivery date, one clickable delivery
 * line, product images, and a bottom row with price or pay action plus bonuses. Every user
 * interaction goes out through the OrderActions callbacks, and the card holds no state of its own
 * beyond remembered derivations. The tags attached to the delivery line ("TrackingNumber",
 * "Phone", "Address") must match the tags that the click dispatcher checks.
 */
package app.common.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import checkout.model.Address
import checkout.model.Carrier
import checkout.model.CourierInformation
import checkout.model.Delivery
import checkout.model.DeliveryDate
import checkout.model.OrderStatus
import checkout.model.Payment
import checkout.model.Terminal
import checkout.model.TypeCourier
import checkout.model.TypePickup
import checkout.model.UpcomingOrder
import app.order.status.OrderStatus as OrderStatusChipType
import app.order.status.showStatus as OrderStatusChip
import app.order.status.orderChipStatus
import app.order.status.statusText
import app.petshop.bonuses.BonusesRow
import app.petshop.bonuses.ImageConfiguration
import app.petshop.bonuses.ProductImageRow
import app.petshop.bonuses.placeholderProducts as mockProducts
import app.price.PriceDisplay
import app.price.PriceStyles
import app.theme.AppTheme
import app.theme.bold
import app.theme.large
import app.theme.small
import app.theme.withBonusColor
import app.theme.withOnAccentColor
import app.theme.withPrimaryColor
import app.theme.withSecondaryColor
import app.theme.withSuccessColor
import app.ui.button.LoadingButton
import app.common.StableList
import java.time.LocalDate.now as DateTime
import app.utils.date.formatDate
import app.utils.date.formatMonth
import app.utils.date.formatTime
import app.utils.date.isToday
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.petshop.network.models.type.OrderType
import ru.teldevex.petshop.network.models.type.TerminalType

private val mockOrder = UpcomingOrder(
    id = 1,
    delivery = Delivery(
        orderKind = "delivery_mock",
        carrier = Carrier.PETSHOP,
        deliveryType = DeliveryType.PICKUP,
        typePickup = TypePickup(
            trackingNumber = "pickup tracking number",
            terminal = Terminal(
                id = -1,
                name = "mock_terminal",
                type = TerminalType.STORE,
                address = Address(
                    cityId = -1,
                    lat = 53.123,
                    lng = 53.123,
                    region = "mock_region",
                    city = "mock_city",
                    street = "mock_street"
                ),
                hintComingDays = null,
                metro = null,
                workingDays = null
            ),
            deliveryDate = DeliveryDate(date = DateTime())
        ),
        typeCourier = TypeCourier(
            courierInformation = CourierInformation(name = "Курьер", phone = "+7 (000) 000-00-00"),
            trackingNumber = "courier tracking number",
            deliveryDate = DeliveryDate(date = DateTime()),
            timeInterval = null,
            address = null
        )
    ),
    orderStatus = OrderStatus("mock_order_status", OrderStatusCode.WAITING_PAYMENT),
    notificationType = NotificationType.PHONE,
    recipient = null,
    payment = null,
    products = StableList(mockProducts),
    cost = 2000,
    discount = 200,
    addedBonuses = 400,
    paid = false,
    autoOrderPatternId = 23874623,
    autoOrderPatternStatus = AutoOrderStatus.ACTIVE,
    orderNumber = null,
    orderType = OrderType.BASE,
    isPayButtonLoading = false
)

/**
 * Takes an order and a set of callbacks and draws the card without changing the order. Text that
 * depends on the delivery type is computed before layout. For example, an unpaid order in
 * WAITING_PAYMENT with no payment shows a pay button labelled with its cost. An order with cost
 * 2000 and discount 200 that does not show a pay button shows 2000 next to an old price of 2200.
 */
@Composable
public fun OrderCard(order: UpcomingOrder, actions: OrderActions) {
    // A null chip status means that only the auto-order chip can appear in the header row, and
    // only when the order is an auto order.
    val chipStatus = orderChipStatus(order)
    val delivery = order.delivery
    val carrier = delivery.carrier
    val pickupDetails = delivery.pickupDetails
    val courierDetails = delivery.courierDetails
    val orderStatus = order.orderStatus

    // Both branches return an empty string when the date they need is missing, so the header text
    // line is blank rather than failing.
    val deliveryDateText = when (delivery.deliveryType) {
        DeliveryType.PICKUP -> {
            val pickupDate = pickupDetails?.deliveryDate?.date
            if (pickupDate != null) {
                // Only a pickup order in PICKUP_READY shows the explicit day-and-month phrasing.
                // Every other status builds its text with statusText from the same date.
                if (orderStatus.code == OrderStatusCode.PICKUP_READY) {
                    stringResource(
                        R.string.cart_product_card_delivery_date_pickup,
                        pickupDate.dayOfMonth.toString(),
                        formatMonth(pickupDate)
                    )
                } else {
                    statusText(order, pickupDate)
                }
            } else ""
        }
        DeliveryType.COURIER -> {
            if (courierDetails == null) {
                ""
            } else {
                val courierDate = courierDetails.deliveryDate?.date
                val timeInterval = courierDetails.timeInterval
                // A courier time interval takes priority over the bare date. The date is only used
                // to prefix or qualify the time.
                if (timeInterval != null) {
                    // The "today" wording applies only when the carrier id is exactly 1. Any other
                    // carrier falls through to the formatted date.
                    val isSameDayCarrier = carrier.id == 1
                    val from = timeInterval.from
                    val to = timeInterval.to
                    val time = if (from == to) {
                        formatTime(to)
                    } else {
                        formatTime(from) + "-" + formatTime(to)
                    }
                    // When the date is today, the carrier id is 1 and an interval exists, the
                    // result is the today string. When the date is known but one of the other
                    // conditions fails, the result is "<formatted date>, <time>". With no date at
                    // all, only the time is shown.
                    if (courierDate != null && isToday(courierDate) && isSameDayCarrier) {
                        stringResource(R.string.order_card_courier_today, time)
                    } else if (courierDate != null) {
                        formatDate(courierDate) + ", " + time
                    } else {
                        time
                    }
                } else if (courierDate != null) {
                    statusText(order, courierDate)
                } else ""
            }
        }
    }

    // A courier order reads its tracking number only from courier details. A pickup order also
    // needs non-null pickup details. Orders that are neither get no tracking number.
    val trackingNumber = if (order.isCourier) {
        courierDetails?.trackingNumber
    } else if (order.isPickup && pickupDetails != null) {
        pickupDetails.trackingNumber
    } else null

    val trackingText = buildAnnotatedString {
        append(stringResource(R.string.order_card_carrier, carrier.title))
        // A null tracking number and an empty one are treated the same way: the line shows only
        // the carrier name, with no colon and no clickable part.
        if (!trackingNumber.isNullOrEmpty()) {
            append(": ")
            // The tag string passed here must equal the one the click dispatcher matches, or taps
            // on the number do nothing.
            appendClickableText("TrackingNumber", trackingNumber)
        }
    }

    val courierText = buildAnnotatedString {
        // Without courier details this stays empty. The selection below then falls back to another
        // line.
        if (courierDetails != null) {
            val courierStatus = stringResource(R.string.order_card_courier)
            val courierInformation = courierDetails.courierInformation
            val courierName = courierInformation?.name
            val courierPhone = courierInformation?.phone
            // Name and phone appear only while the order is DELIVERING and both values are
            // non-empty. Otherwise the generic courier label is shown.
            if (orderStatus.code == OrderStatusCode.DELIVERING &&
                !courierName.isNullOrEmpty() &&
                !courierPhone.isNullOrEmpty()
            ) {
                append(stringResource(R.string.order_card_carrier, courierName))
                append(", ")
                appendClickableText("Phone", courierPhone)
            } else {
                append(courierStatus)
            }
        }
    }

    val addressText = buildAnnotatedString {
        if (pickupDetails != null) {
            val terminal = pickupDetails.terminal
            val fullAddress = terminal.address.fullAddress
            // The annotation covers the whole link-coloured address. Its item is the terminal id,
            // but the click handler passes the whole order instead. pop with the returned index
            // closes exactly this annotation.
            val annotationIndex = pushStringAnnotation("Address", terminal.id.toString())
            withStyle(SpanStyle(color = AppTheme.colors.text.link)) {
                append(fullAddress)
            }
            pop(annotationIndex)
        }
    }

    // Priority order: the courier line for courier orders, then the address for pickup orders. The
    // carrier and tracking line is the fallback when the preferred text is empty or the order is
    // of neither kind.
    val deliveryText by remember(delivery, orderStatus.code) {
        derivedStateOf {
            when {
                order.isCourier && courierText.isNotEmpty() -> courierText
                order.isPickup && addressText.isNotEmpty() -> addressText
                else -> trackingText
            }
        }
    }
    val bonusText by remember(order.addedBonuses) {
        // Only a positive bonus amount is shown. For example, 400 becomes "+400", while 0 or a
        // negative amount gives an empty string that hides the bonus row.
        derivedStateOf { if (order.addedBonuses > 0) "+${order.addedBonuses}" else "" }
    }
    // All three conditions must hold: not paid, status WAITING_PAYMENT, and no payment attached.
    val showPayButton by remember(order.paid, orderStatus.code, order.payment) {
        derivedStateOf {
            !order.paid &&
                order.orderStatus.code == OrderStatusCode.WAITING_PAYMENT &&
                order.payment == null
        }
    }
    val priceText by remember(order.cost) {
        derivedStateOf { order.cost.toString() }
    }
    val oldPriceText by remember(order.discount, order.cost) {
        // The old price is the sum of cost and discount. For example, 2000 + 200 gives "2200". A
        // zero or negative discount yields an empty old price.
        derivedStateOf { if (order.discount > 0) (order.cost + order.discount).toString() else "" }
    }
    val productImages by remember(order.products) {
        derivedStateOf { order.products }
    }

    // Dispatches clicks on the annotated parts of the delivery line
    val onDeliveryTextClick: (Int) -> Unit = remember(order, actions, deliveryText) {
        { offset: Int ->
            deliveryText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                when (annotation.tag) {
                    "TrackingNumber" -> actions.onTrackingNumberClick(annotation.item)
                    "Phone" -> actions.onPhoneClick(annotation.item)
                    "Address" -> actions.onAddressClick(order)
                }
            }
        }
    }

    // The whole card is clickable and opens the order. The fixed height, together with the
    // single-line ellipsized texts, keeps every card the same size whatever the content length.
    Card(
        onClick = { actions.onOrderClick(order) },
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.cardHeight)
            .semantics { },
        shape = AppTheme.shapes.card,
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background),
        border = BorderStroke(AppTheme.dimensions.borderWidth, AppTheme.colors.border.secondary)
    ) {
        Column(modifier = Modifier.padding(AppTheme.dimensions.cardPadding)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = AppTheme.dimensions.chipRowHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spacer is added only after the auto-order chip, so a lone status chip is not
                // indented.
                if (order.isAutoOrder) {
                    OrderStatusChip(OrderStatusChipType.AUTO_ORDER)
                    Spacer(Modifier.width(AppTheme.dimensions.chipSpacing))
                }
                if (chipStatus != null) {
                    OrderStatusChip(chipStatus)
                }
            }
            Text(
                text = deliveryDateText,
                modifier = Modifier
                    .padding(vertical = AppTheme.dimensions.textVerticalPadding)
                    .semantics { },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.bold()
            )
            // A tap reports a character offset, and the remembered dispatcher maps that offset to
            // whichever annotation covers it. Taps outside any annotation are ignored.
            ClickableText(
                text = deliveryText,
                modifier = Modifier
                    .padding(vertical = AppTheme.dimensions.textVerticalPadding)
                    .semantics { },
                style = AppTheme.typography.body.small().withSecondaryColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onClick = { offset -> onDeliveryTextClick(offset) }
            )
            ProductImageRow(
                StableList(productImages),
                ImageConfiguration.create(6, AppTheme.dimensions.productImageSize),
                Modifier.padding(vertical = AppTheme.dimensions.imagesVerticalPadding)
            )
            // The weighted spacer takes the free height of the fixed-height card, which pins the
            // price row to the bottom edge.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Paid is checked first, so the pay button branch is reached only for unpaid
                // orders.
                if (order.paid) {
                    Text(
                        text = stringResource(R.string.order_card_paid),
                        modifier = Modifier.semantics { },
                        style = AppTheme.typography.body.bold().withSuccessColor()
                    )
                } else if (showPayButton) {
                    // The loading state comes from the order itself. The caller must supply a new
                    // order with isPayButtonLoading set for the spinner to appear.
                    LoadingButton(
                        onClick = { actions.onPayClick(order) },
                        modifier = Modifier
                            .height(AppTheme.dimensions.payButtonHeight)
                            .width(AppTheme.dimensions.payButtonWidth)
                            .semantics { },
                        isLoading = order.isPayButtonLoading,
                        textStyle = AppTheme.typography.button.small().withOnAccentColor()
                    ) {
                        Text(text = priceText)
                    }
                } else if (order.orderStatus.code == OrderStatusCode.WAITING_PAYMENT && order.payment != null) {
                    Spacer(Modifier.weight(1f))
                } else {
                    // The fallback branch covers every other status. The old price string may be
                    // empty when there is no discount.
                    PriceDisplay(
                        priceText,
                        oldPriceText,
                        priceStyle = PriceStyles.price(
                            AppTheme.typography.body.large().bold().withPrimaryColor()
                        ),
                        oldPriceStyle = PriceStyles.oldPrice(13, AppTheme.colors.text.primary)
                    )
                }
                // The empty-string check relies on bonusText returning "" for non-positive
                // bonuses.
                if (bonusText.isNotEmpty()) {
                    BonusesRow(bonusText, AppTheme.typography.body.small().bold().withBonusColor())
                }
            }
        }
    }
}
