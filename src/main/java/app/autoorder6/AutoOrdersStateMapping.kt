/*
 * Turns an AutoOrderPattern into the AutoOrdersState shown on screen. The mapping reads the
 * pattern's first order and derives the view status, a schedule subtitle, the delivery title and
 * date, and a price. All texts come from the ContextStringProvider, and isNotActiveAndFinished
 * decides one branch of the title and date choice.
 */
package app.autoorder6

import app.autoorder2.AutoOrderPattern
import app.autoorder2.Frequency
import app.placemark.ContextStringProvider
import dateformat.toDateFormat
import weekdays.toDayOfWeekName
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.OrderStatusCode

/**
 * Returns true only when the pattern is NOT_ACTIVE and its first order is neither COMPLETED nor
 * CANCELED. The orders list must not be empty, because orders[0] is read.
 */
fun AutoOrderPattern.isNotActiveAndFinished(): Boolean {
    val orderStatus = orders[0].orderStatus.code
    val isFinished = orderStatus == OrderStatusCode.COMPLETED || orderStatus == OrderStatusCode.CANCELED
    val isNotActive = status == AutoOrderStatus.NOT_ACTIVE
    return isNotActive && !isFinished
}

/**
 * Inside with, unqualified names resolve to the first order before the pattern. That is why the
 * pattern's id, title, address and frequency are written with this@toAutoOrdersState. An empty
 * orders list makes first() throw.
 */
fun AutoOrderPattern.toAutoOrdersState(
    resources: ContextStringProvider
): AutoOrdersState = with(orders.first()) {
    // DELETED and NOT_ACTIVE both map to NotActive.
    val viewStatus = when (status) {
        AutoOrderStatus.ACTIVE -> AutoOrderViewStatus.Active
        AutoOrderStatus.NOT_ACTIVE,
        AutoOrderStatus.DELETED -> AutoOrderViewStatus.NotActive
    }

    val subtitle = when (status) {
        AutoOrderStatus.ACTIVE -> {
            // For a weekly schedule, periodWeek serves as both the plural quantity and the format
            // argument.
            when (val frequency = this@toAutoOrdersState.frequency) {
                is Frequency.ByDayOfWeek -> resources.getQuantityString(R.plurals.custom_auto_order_day_of_week_subtitle, frequency.periodWeek, frequency.periodWeek)
                is Frequency.ByDaysInMonth -> {
                    // One day fills a single-day text, and two days fill both slots. Three or more
                    // show only a count: for [1, 10, 20], the value 3 is passed as both quantity
                    // and argument.
                    when (frequency.daysOfMonth.size) {
                        1 -> resources.getString(R.string.custom_auto_order_day_of_month_subtitle, frequency.daysOfMonth[0].toString())

                        2 -> resources.getString(
                            R.string.custom_auto_order_day_of_month_double_subtitle,
                            frequency.daysOfMonth[0].toString(),
                            frequency.daysOfMonth[1].toString()
                        )

                        else -> resources.getQuantityString(R.plurals.custom_auto_order_day_of_month_list_subtitle, frequency.daysOfMonth.size, frequency.daysOfMonth.size)
                    }
                }
            }
        }
        AutoOrderStatus.NOT_ACTIVE,
        AutoOrderStatus.DELETED -> resources.getString(R.string.custom_auto_order_not_active_subtitle)
    }

    val deliveryDate = delivery.deliveryDate
    // The server's auto-order (AutoOrderResponse, hence AutoOrder) carries no closest delivery weekday.
    val closestDeliveryDayOfWeek: Int? = null

    // The first matching branch wins. A NOT_ACTIVE pattern whose order is unfinished gets the
    // delivery title even when deliveryDate is null.
    val orderTitle = if (status == AutoOrderStatus.ACTIVE && deliveryDate != null) {
        resources.getString(R.string.custom_auto_order_delivery_title)
    } else if (isNotActiveAndFinished()) {
        resources.getString(R.string.custom_auto_order_delivery_title)
    } else if (status == AutoOrderStatus.NOT_ACTIVE && closestDeliveryDayOfWeek != null && closestDeliveryDayOfWeek > 0) {
        resources.getString(R.string.custom_auto_order_closest_delivery_date_title)
    } else {
        null
    }

    // This follows the title's conditions, but the unfinished branch also needs a date. For
    // example, NOT_ACTIVE with no date gives a title and a null subtitle.
    val orderSubtitle = if (status == AutoOrderStatus.ACTIVE && deliveryDate != null) {
        deliveryDate.toDateFormat()
    } else if (isNotActiveAndFinished() && deliveryDate != null) {
        deliveryDate.toDateFormat()
    } else if (status == AutoOrderStatus.NOT_ACTIVE && closestDeliveryDayOfWeek != null && closestDeliveryDayOfWeek > 0) {
        resources.getString(R.string.custom_auto_order_closest_delivery_date_subtitle, closestDeliveryDayOfWeek.toDayOfWeekName())
    } else {
        null
    }

    // A price shows only when the order is WAITING_PAYMENT and onlinePaid is exactly true. A null
    // payment or a null onlinePaid gives null. For example, a total of 450 is passed to
    // label_price as "450".
    val price = if (orderStatus.code == OrderStatusCode.WAITING_PAYMENT) {
        payment?.takeIf { it.onlinePaid == true }?.let {
            resources.getString(R.string.label_price, receipt.totalPrice.toString())
        }
    } else {
        null
    }

    // orderId is the first order's id, and id is the pattern's id.
    AutoOrdersState(
        id = this@toAutoOrdersState.id,
        orderId = id,
        payment = payment,
        status = viewStatus,
        title = this@toAutoOrdersState.title,
        subtitle = subtitle,
        orderTitle = orderTitle,
        orderSubtitle = orderSubtitle,
        products = products,
        address = this@toAutoOrdersState.address,
        price = price,
        isLoading = false
    )
}
