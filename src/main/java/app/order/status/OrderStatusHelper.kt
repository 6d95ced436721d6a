/*
 * Turns network order data into chip and card values. toOrderStatus maps the order's
 * OrderStatusCode to an OrderStatus and remembers the result for each code. statusText chooses the
 * delivery-day wording from the order type and date. orderChipStatus and the top-level statusText
 * are wrappers that take the order as a parameter, and the latter wraps a LocalDate in
 * DeliveryDate.
 */
package app.order.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.base.viewmodel.str
import app.ui.util.DateFormatter
import checkout.model.DeliveryDate
import java.time.LocalDate
import ru.teldevex.petshop.network.models.type.OrderType
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import checkout.model.UpcomingOrder

@Composable
fun UpcomingOrder.toOrderStatus(): OrderStatus? {
    // Because remember is keyed on the code, the mapping runs again only when the code changes
    // between recompositions. A null code yields null, so callers must handle a missing status.
    return remember(orderStatus.code) {
        when (orderStatus.code) {
            OrderStatusCode.CREATED -> OrderStatus.CREATED
            OrderStatusCode.WAITING_PAYMENT -> OrderStatus.WAITING_PAYMENT
            OrderStatusCode.COLLECTING -> OrderStatus.COLLECTING
            OrderStatusCode.DELIVERING -> OrderStatus.DELIVERING
            OrderStatusCode.PICKUP_READY -> OrderStatus.PICKUP_READY
            OrderStatusCode.COMPLETED -> OrderStatus.COMPLETED
            OrderStatusCode.CANCELED -> OrderStatus.CANCELED
            OrderStatusCode.PLANNED -> OrderStatus.PLANNED
            null -> null
        }
    }
}

@Composable
fun UpcomingOrder.statusText(deliveryDate: DeliveryDate?): String {
    // EXPRESS returns before any date check. Other order types try today, then tomorrow, then a
    // formatted date, in that order.
    return when (orderType) {
        // an express order is shown without a date
        OrderType.EXPRESS -> str(R.string.orders_history_order_number, "")
        else -> when {
            DateFormatter.isToday(deliveryDate) -> str(R.string.orders_history_order_today)
            DateFormatter.isTomorrow(deliveryDate) -> str(R.string.orders_history_order_tomorrow)
            else -> str(R.string.orders_history_order_number, DateFormatter.format(deliveryDate))
        }
    }
}

/** The order card's (app.common.ui OrderCard) names for them: its status chip, and its delivery day's wording. */
@Composable
fun orderChipStatus(order: UpcomingOrder): OrderStatus? = order.toOrderStatus()

/**
 * This overload has a different parameter list from the extension, so both statusText functions
 * coexist. Wrapping the date sends it through the same branches.
 */
@Composable
fun statusText(order: UpcomingOrder, date: LocalDate): String = order.statusText(DeliveryDate(date))
