/*
 * Places the order from the form's current delivery state, then reports it and resets the form. It
 * reads the view model's cartDelivery, calls the express or the base order use case, and only
 * after that call returns does it dispatch analytics, refresh patterns, ping the router and clear
 * the cart. The base path also sends the chosen date, a date interval and a repeat frequency taken
 * from the calendar state. A throw from the requireNotNull checks or from either use case ends the
 * method before any event is sent.
 */
package orderform2

import analytics2.OrderingFinishEvent
import analytics2.OrderingFinishFailEvent
import app.calendar.CalendarField
import app.analytics.AnalyticsEvent as OrderingEvent
import app.cart3.DeliveryType2
import app.delivery.DateFormats
import app.filters.listeners.ListFactory
import app.autoorder.GetAutoOrderPatternsUseCase
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.FrequencyType

class CreateOrderSuspend(
    private val viewModel: OrderFormViewModel
) {
    suspend fun invokeSuspend() {
        val delivery = viewModel.cartDelivery
        // The dates interval is null when a single date is picked, [start, end] formatted with
        // DateFormats.DISPLAY when a range exists, and an empty list when there is neither.
        val orderInfo = run {
            val dates: List<String>?
            if (delivery.selectedDate != null) {
                dates = null
            } else {
                val range = delivery.getDateRange()
                dates = if (range != null) {
                    listOf(
                        DateFormats.DISPLAY.format(range.startTime),
                        DateFormats.DISPLAY.format(range.endTime)
                    )
                } else {
                    // With no date and no range, an empty list is sent, not null.
                    emptyList()
                }
            }
            val order = if (viewModel.args.cartType == DeliveryType2.EXPRESS) {
                // requireNotNull throws IllegalArgumentException when normalizeSelection returns
                // null, so no order is created and no event is dispatched.
                val data = requireNotNull(delivery.normalizeSelection())
                viewModel.orderFormDepsManager.createExpressOrderUseCase(data)
            } else {
                val data = requireNotNull(delivery.normalizeSelection())
                val selected = delivery.selectedDate
                val date = selected?.let {
                    DateFormats.DISPLAY.format(it)
                }
                val calendar = delivery.errorState
                // The frequency depends on the period type stored in errorState; with no
                // errorState or no period type, frequency is null.
                val list = when (calendar?.selectedPeriodType) {
                    null -> null
                    // Weekly repeat gives two entries: PERIOD_WEEK with the repeat item id, and
                    // DAY_WEEK with the first selected item's intValue, or null if no item is
                    // selected.
                    CalendarField.DAY_OF_WEEK -> {
                        val period = requireNotNull(delivery.errorState)
                        listOf(
                            FrequencyResponse(
                                FrequencyType.PERIOD_WEEK,
                                period.selectedRepeatItemId
                            ),
                            FrequencyResponse(
                                FrequencyType.DAY_WEEK,
                                period.calendarItems.firstOrNull { it.isSelected }?.intValue
                            )
                        )
                    }
                    // Monthly repeat gives one DAY_MONTH entry per selected day, so days 5 and 20
                    // give two entries; no selected day gives null rather than an empty list.
                    CalendarField.DAYS_IN_MONTH -> requireNotNull(delivery.errorState).calendarItems
                        .filter { it.isSelected }
                        .takeIf { it.isNotEmpty() }
                        ?.map {
                            FrequencyResponse(
                                type = FrequencyType.DAY_MONTH,
                                value = it.intValue
                            )
                        }
                }
                viewModel.orderFormDepsManager.createOrderUseCase(
                    info = data,
                    deliveryDate = date,
                    deliveryDatesInterval = dates,
                    frequency = list
                )
            }
            order
        }
        // Both events are collected first, then sent in the order they were added.
        val events = ListFactory.newList<OrderingEvent>()
        // isSubscribe comes from the cart's auto-order status in the screen args, not from any
        // frequency chosen on the form.
        val onAutoOrder = viewModel.args.cartDetails.autoOrderStatus == AutoOrderStatusType.ON
        events.add(OrderingFinishFailEvent(
            result = true,
            isSubscribe = onAutoOrder,
            paymentType = delivery.findSelectedType()?.payment?.code,
            invoiceSum = viewModel.getSelectedDeliveryTime()
        ))
        events.add(OrderingFinishEvent(
            orderId = orderInfo.orderNumber.orEmpty(),
            paymentType = delivery.findSelectedType()?.payment?.code.orEmpty(),
            result = true,
            isSubscribe = onAutoOrder
        ))
        val eventsList = ListFactory.immutableList(events)
        val dispatcher = viewModel.analyticsDispatcher()
        // Events are dispatched one by one on the caller's coroutine, in list order.
        for (index in eventsList.indices) {
            dispatcher.dispatch(eventsList[index])
        }
        // An order placed with auto-order on made a pattern: the auto-orders' store (what the Автозаказ tab lists) takes the
        // session's patterns again, while the form (whose scope this runs in) is open; a failed load leaves the store as it was.
        if (orderInfo.autoOrderPatternId != null) runCatching { ComponentHolder.get<ApplicationComponentImpl>().run { GetAutoOrderPatternsUseCase(autoOrdersRepository(), filterState())() } }
        // These steps run only after createOrder returned; a thrown error skips status handling
        // and cart clearing.
        // The form closes (back on the router that opened it, as GetInitialDataSuspend's) before the order's screen opens on that
        // router: after it, the back would close that screen and leave the used form.
        viewModel.orderFormDepsManager.coordinator.router.sendPing()
        // The created order goes to the view model, which decides what to show for its status.
        viewModel.handleOrderStatus(orderInfo)
        // Terms acceptance is reset so the next order on this form needs a fresh consent.
        viewModel.updateTermsAccepted(false)
        // The cart is emptied last, after the status is handled, so a throw in the earlier steps
        // leaves the cart products in place.
        viewModel.orderFormDepsManager.clearCartUseCase.productsInCartRepository.clear()
    }
}
