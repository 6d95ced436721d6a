/*
 * Loads the order form's data into CartDelivery and publishes the screen's content state. It
 * fetches the express or base template, collects sorted dates and time intervals, and loads
 * recipients, addresses and (for base carts) pickup points. It seeds the selection from the
 * template's autofill data, then keeps only the ids that match loaded options. For express carts
 * it picks the first date and checks stock, which may close the form and show a dialog. The
 * checkout items are built last, because the helper reads the state filled in by the earlier
 * steps.
 */
package orderform2

import app.cart3.DeliveryType2
import app.checkout.CheckoutState
import app.delivery.timeFormat
import app.delivery.toIntervalItems
import time.TimeOfDay
import app.delivery.TimeIntervalComparator
import app.nav.args.CartArgs as OutOfStockData
import app.order3.OrderSelectedDataInfo
import soltatro.toLegacyOrderType
import checkout.model.DeliveryDate
import checkout.model.Product
import checkout.model.TimeInterval
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import java.util.TreeMap
import java.util.TreeSet

class GetInitialDataSuspend(
    private val cartDelivery: CartDelivery,
    private val viewModel: OrderFormViewModel
) {
    suspend fun invokeSuspend() {
        val event = viewModel.args
        // The cart is stored before anything else is loaded.
        cartDelivery.cart = event.cartDetails

        val template =
            if (event.cartType == DeliveryType2.EXPRESS) {
                viewModel.orderFormDepsManager.getExpressOrderFormDataUseCase()
            } else {
                viewModel.orderFormDepsManager.getOrderFormDataUseCase(
                    event.cartDetails.autoOrderStatus.toLegacyOrderType()
                )
            }
        val autoFill = template?.autoFillData
        if (template != null) {
            // The TreeSet drops duplicate dates and sorts them, so a date offered by two scenarios
            // appears once; entries with a null date are skipped.
            val dates = TreeSet<DeliveryDate>()
            template.scenarios.forEach { deliveryScenario ->
                deliveryScenario.deliveryDates?.forEach { date ->
                    if (date.date != null) {
                        dates.add(date.date)
                    }
                }
            }
            val dateList = dates.toList()

            // No dates at all is stored as null, not as an empty list.
            cartDelivery.dates = if (dateList.isEmpty()) null else dateList

            // Intervals that the comparator ranks as equal share one key: 10:00–12:00 on two dates
            // gives one entry, holding the id written last.
            val sortedIntervals: TreeMap<TimeInterval, Int> = TreeMap(
                FunctionComparator(TimeIntervalComparator::compareTimeIntervals)
            )
            template.scenarios.forEach { deliveryScenario ->
                deliveryScenario.deliveryDates?.forEach { date ->
                    date.timeIntervals?.forEach { timeInterval ->
                        val interval = TimeInterval(
                            id = timeInterval.id,
                            from = timeFormat.parseLocalTime(timeInterval.from).let { TimeOfDay(it.hourOfDay, it.minuteOfHour) },
                            to = timeFormat.parseLocalTime(timeInterval.to).let { TimeOfDay(it.hourOfDay, it.minuteOfHour) }
                        )
                        sortedIntervals[interval] = timeInterval.id
                    }
                }
            }

            // The autofilled interval id, converted with toInt, marks the preselected item.
            cartDelivery.timeIntervals = sortedIntervals.toIntervalItems(
                selectedId = autoFill?.timeIntervalId?.toInt(),
                context = cartDelivery.context
            )
        }
        // The scenario is stored even when null; a null template leaves the earlier dates and
        // intervals untouched.
        cartDelivery.scenario = template
        cartDelivery.regions = viewModel.orderFormDepsManager.getProfileRecipientsUseCase()
        cartDelivery.addresses = viewModel.orderFormDepsManager.getProfileAddressesUseCase()

        // Pickup points are loaded only for BASE carts; other cart types keep whatever
        // pickupPoints already held.
        if (event.cartType == DeliveryType2.BASE) {
            cartDelivery.pickupPoints = viewModel
                .orderFormDepsManager
                .getOrderPickupsUseCase
                .getOrderPickupPoints(
                    orderScenarios = template?.scenarios,
                    orderScenarioTypes = intArrayOf(1, 2, 3, 4, 6)
                )
        }

        // A null pickup list adds nothing to the queue.
        // The queue is the root's (one for every form): a form loaded again replaces the points, not adds them twice.
        viewModel.orderFormDepsManager.pickupRepository.queue.clear()
        viewModel.orderFormDepsManager.pickupRepository.queue.addAll(cartDelivery.pickupPoints ?: emptyList())

        // The autofill data seeds every selected field; with no template every field starts as
        // null.
        cartDelivery.setSelection(OrderSelectedDataInfo(
            timeIntervalId = autoFill?.timeIntervalId,
            deliveryId = autoFill?.deliveryId,
            recipientId = autoFill?.recipientId,
            addressId = autoFill?.addressId,
            notificationTypeId = autoFill?.notificationTypeId,
            paymentTypeId = autoFill?.paymentTypeId,
            pickupTerminalId = autoFill?.pickupTerminalId,
            comment = autoFill?.comment,
            contactLessDelivery = autoFill?.contactLessDelivery
        ))

        // Second pass: notification, payment and delivery ids are kept only if a loaded option has
        // that id, otherwise they become null. For example, an autofilled payment id missing from
        // the delivery options is dropped. copy keeps all other fields.
        run {
            val state = viewModel.cartDelivery
            val selection = state.selection
            val notificationTypeId = state.getNotifications()
                .firstOrNull { selection != null && it.id == selection.notificationTypeId }
                ?.id
            val paymentTypeId = state.getDeliveryOptions()
                .firstOrNull { it.payment.id == selection?.paymentTypeId }
                ?.payment
                ?.id
            val deliveryId = state.scenario
                ?.scenarios
                ?.map { it.delivery }
                ?.firstOrNull { selection != null && it.id == selection.deliveryId }
                ?.id
            // With no selection, setSelection receives null.
            state.setSelection(selection?.copy(
                deliveryId = deliveryId,
                notificationTypeId = notificationTypeId,
                paymentTypeId = paymentTypeId
            ))
        }

        if (event.cartType == DeliveryType2.EXPRESS) {
            // Express orders always take the first date of the first scenario.
            cartDelivery.selectedDate = cartDelivery.scenario
                ?.scenarios
                ?.firstOrNull()
                ?.deliveryDates
                ?.firstOrNull()
                ?.date

            // An item counts as short when nothing is available or when the cart holds more than
            // is available (a null cart count counts as 0); with 3 available and 5 in the cart, it
            // is listed with quantity "3".
            val outOfStockList = cartDelivery.scenario?.cartItems
                ?.filterNot { it.availableCount != 0 && (it.countInCart ?: 0) <= it.availableCount }
            val outOfStockProducts = outOfStockList?.map { item ->
                Product(
                    id = item.id.toString(),
                    image = item.thumbnails?.firstOrNull() ?: "",
                    quantity = item.availableCount.toString()
                )
            }
            val products = outOfStockProducts?.takeIf { it.isNotEmpty() }
            if (products != null) {
                // All listed at zero and every cart item listed gives AllGoodsOutOfStock, any
                // non-zero quantity gives FewerGoodsInStock, and the rest (all zero, but some
                // items in stock) gives GoodsOutOfStock.
                val status = when {
                    products.all { it.quantity == "0" } &&
                        products.size == cartDelivery.scenario?.cartItems?.size ->
                        OutOfStockData.Scenario.AllGoodsOutOfStock
                    products.any { it.quantity != "0" } -> OutOfStockData.Scenario.FewerGoodsInStock
                    else -> OutOfStockData.Scenario.GoodsOutOfStock
                }

                if (status == OutOfStockData.Scenario.AllGoodsOutOfStock) {
                    viewModel.orderFormDepsManager.coordinator.router.sendPing() // RouterHolder's navigator is its router, finish its back (sendPing), as showErrorAndClose
                }
                // The dialog is shown for every status, including after the ping in the
                // all-out-of-stock case.
                viewModel.dialogCoordinator.show(OutOfStockData(status, products))
            }
        }

        // Items are added in display order, with the button always last.
        viewModel.contentLiveData.value = OrderFormState.Content(
            items = arrayListOf<CheckoutState>().apply {
                val delivery = viewModel.cartDelivery
                val helper = delivery.helper

                add(CheckoutState.Recipient(delivery.findSelectedCity(), false))
                add(helper.buildDeliveryState())
                add(helper.buildDeliveryInfo())

                val type = event.cartType

                // The status text and cart summary appear only for a BASE cart with auto-order ON;
                // a null summary is skipped.
                if (event.cartDetails.autoOrderStatus == AutoOrderStatusType.ON && type == DeliveryType2.BASE) {
                    add(helper.buildStatusText())

                    val p = helper.buildCartSummary()
                    if (p != null) {
                        add(p)
                    }
                }

                add(helper.buildPaymentInfo())
                add(helper.buildNotificationScenario())

                // Price and promo code sections are shown only for BASE carts.
                if (type == DeliveryType2.BASE) {
                    add(helper.buildPriceInfo())
                    add(helper.buildPromocodeInfo())
                }

                add(helper.buildDeliveryDate())
                // The button starts with false.
                add(CheckoutState.Button(false))
            },
            cartType = event.cartType
        )
    }
}
