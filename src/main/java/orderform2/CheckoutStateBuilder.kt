/*
 * Turns the checkout data held in a CartDelivery into the separate CheckoutState sections of the
 * checkout screen, one build method per section. Each method reads the shared dataHolder when it
 * is called, and the cart type given at construction only switches express or base behaviour. The
 * error flags that a section has are all set to false here. buildDeliveryState, buildPriceInfo and
 * buildDeliveryDate throw IllegalArgumentException through requireNotNull when the scenario or
 * cart they need is missing. buildCartSummary reuses buildPaymentInfo for its payment part.
 */
package orderform2

import android.content.Context
import app.calendar.PeriodType
import app.calendar.formatWeekday
import app.cart3.DeliveryType2
import app.checkout.CheckoutState
import app.core.formatPlural
import app.delivery.pickupSlots
import calendar.CalendarItem
import calendar.joinItemValues
import checkout.model.OrderBlocker
import checkout.model.OrderScenario
import deliverydata.buildDeliveryTypeData
import java.util.Locale
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.InformerType

/**
 * Builds CheckoutState pieces from the current checkout data.
 */
internal class CheckoutStateBuilder(
    private val dataHolder: CartDelivery,
    private val cartType: DeliveryType2,
    private val context: Context?,
) {

    /**
     * Builds the delivery section: per-type slot data plus the selected
     * address / pickup point.
     */
    fun buildDeliveryState(): CheckoutState.DeliveryData {
        val slots = dataHolder.pickupSlots()
        val bestMatches = dataHolder.getBestMatches()

        // Throws when no scenario is loaded, so this method must run only after
        // dataHolder.scenario is set.
        val scenario = requireNotNull(dataHolder.scenario)
        val deliveryType = DeliveryType.COURIER
        // The same selected area id is passed to both the courier and the pickup button data.
        val selection = dataHolder.selection
        val selectedAreaId = selection?.deliveryId
        val cartDeliveryType = dataHolder.deliveryType
        // Only an EXPRESS cart marks the courier data as express; the pickup data always gets
        // false.
        val isExpress = cartType == DeliveryType2.EXPRESS
        // The `== true` turns a null slot list into false, so hasSlots is false both without slots
        // and without a courier slot.
        val hasSlots = slots?.any { it.delivery.deliveryType == deliveryType } == true

        // Each button gets only the blockers of its own delivery, found through
        // filterByDeliveryType.
        val courierData = buildDeliveryTypeData(
            orderAutoFillData = scenario,
            deliveryType = deliveryType,
            selectedAreaId = selectedAreaId,
            isSelected = cartDeliveryType == deliveryType,
            isExpress = isExpress,
            hasSlots = hasSlots,
            bestMatches =
                filterByDeliveryType(
                    deliveryType = deliveryType,
                    scenarios = scenario.scenarios,
                    bestMatches = bestMatches,
                ),
            context = context,
        )

        val deliveryType2 = DeliveryType.PICKUP
        val pickupData = buildDeliveryTypeData(
            orderAutoFillData = scenario,
            deliveryType = deliveryType2,
            selectedAreaId = selectedAreaId,
            isSelected = cartDeliveryType == deliveryType2,
            isExpress = false,
            hasSlots = slots?.any { it.delivery.deliveryType == deliveryType2 } == true,
            bestMatches =
                filterByDeliveryType(
                    deliveryType = deliveryType2,
                    scenarios = scenario.scenarios,
                    bestMatches = bestMatches,
                ),
            context = context,
        )

        val address = dataHolder.findSelectedStreet()
        val pickupPoint = dataHolder.findSelectedPickupPoint()
        // A comment in the user's selection takes precedence over the auto-fill comment.
        val comment = selection?.comment ?: scenario.autoFillData?.comment

        // Only a BASE cart makes the selected address clickable.
        val showWarning = cartType == DeliveryType2.BASE
        val cart = dataHolder.cart
        // An empty list becomes null, so informers is either null or non-empty.
        val deliveryInformers = cart?.informers
            ?.filter { it.type == InformerType.DELIVERY }
            ?.let { if (it.isEmpty()) null else it }

        return CheckoutState.DeliveryData(
            courierButtonState = courierData,
            pickupButtonState = pickupData,
            selectedAddress = address,
            selectedPickup = pickupPoint,
            autoFillComment = comment,
            informers = deliveryInformers,
            isClickableAddress = showWarning,
            isErrorTypeState = false,
            isErrorPointState = false,
        )
    }

    /**
     * Builds the auto-order period status text shown to the user.
     */
    fun buildStatusText(): CheckoutState.AutoOrderPeriod {
        val errorState = dataHolder.errorState
        val periodType = errorState?.selectedPeriodType
        val holderContext = dataHolder.context
        // A null errorState gives a null period type, which falls to the no-repeat text.
        val statusText = when (periodType) {
            PeriodType.DAY_OF_WEEK -> {
                // Takes the first selected calendar item, or null; formatWeekday is called on that
                // nullable receiver.
                val selectedCalendarItem = errorState?.calendarItems?.find(CalendarItem::isSelected)
                val formattedWeekday = selectedCalendarItem.formatWeekday(
                    holderContext,
                    true,
                )
                val selectedRepeatItemId = errorState?.selectedRepeatItemId
                // Stays null when no repeat item is selected; otherwise the plural text is
                // lowercased with the root locale.
                val repeatText = selectedRepeatItemId?.let {
                    holderContext.formatPlural(
                        it,
                        R.string.order_settings_text_every_2_week_repeated,
                        R.string.order_settings_text_every_month_repeated,
                        R.string.order_settings_text_every_single,
                        false,
                    )
                }?.lowercase(Locale.ROOT)

                // Weekday text and repeat text are joined with ", " in that order.
                listOf(
                    formattedWeekday,
                    repeatText,
                ).joinToString(separator = ", ")
            }
            PeriodType.DAYS_IN_MONTH -> {
                // Only selected items are joined; selected is null when errorState or its calendar
                // items are null.
                val selected = errorState?.calendarItems
                    ?.filter(CalendarItem::isSelected)
                    ?.joinItemValues()
                holderContext.getString(R.string.order_settings_text_repeat_selected_days, selected)
            }
            else -> holderContext.getString(R.string.order_settings_text_no_repeat)
        }
        return CheckoutState.AutoOrderPeriod(
            periodText = statusText,
            isErrorState = false,
        )
    }

    /**
     * Builds the auto-order time table, or null when there is no auto-order data.
     */
    fun buildCartSummary(): CheckoutState.AutoOrderTimeTable? {
        // Without an errorState there is no time table and the caller gets null.
        val errorState = dataHolder.errorState ?: return null
        val cartItems = dataHolder.buildCartItems()
        val cartSummary = dataHolder.getCartSummary()
        // Payment data is built by buildPaymentInfo, the same method used for the standalone
        // payment section.
        val paymentInfo = buildPaymentInfo()
        return CheckoutState.AutoOrderTimeTable(
            dates = errorState.deliveryDates,
            products = cartItems,
            receipt = cartSummary,
            isCollapsed = true,
            paymentData = paymentInfo,
        )
    }

    /**
     * Builds the price/bonuses section.
     */
    fun buildPriceInfo(): CheckoutState.Bonuses {
        // Throws IllegalArgumentException when the cart is not loaded.
        val cart = requireNotNull(dataHolder.cart)
        val cartReceipt = cart.receipt
        return CheckoutState.Bonuses(
            availableBonuses =
                cart.availableBonuses,
            usedBonuses = cartReceipt.usedBonuses,
            totalPrice = cartReceipt.totalPrice,
        )
    }

    /**
     * Builds the delivery section: selected delivery type, cart items,
     * available dates and selected time interval.
     */
    fun buildDeliveryInfo(): CheckoutState.Delivery {
        val type = dataHolder.deliveryType
        val products2 = dataHolder.buildCartItems()
        // buildDates may return null; the filter below then leaves dates null as well.
        val dates = dataHolder.buildDates()
        // Dates are shown only when at least one of them is available
        val slots = dates?.takeIf { list -> list.any { it.isAvailable } }
        val areaInterval = dataHolder.getDateRange()
        val selectedTimeInterval = dataHolder.getSelectedIntervalName()
        val cartDate = dataHolder.selectedDate
        // An EXPRESS cart hides the delivery days.
        val isExpress = cartType == DeliveryType2.EXPRESS

        return CheckoutState.Delivery(
            deliveryType = type,
            products = products2,
            dates = slots,
            dateInterval = areaInterval,
            selectedDeliveryTime = selectedTimeInterval,
            selectedDeliveryDate = cartDate,
            isHideDeliveryDays = isExpress,
            isErrorDateState = false,
            isErrorTimeState = false,
        )
    }

    /**
     * Builds the notification presets selection scenario.
     */
    fun buildNotificationScenario(): CheckoutState.NotificationData {
        // Matches the preset by the selection's notificationTypeId; the result is null when no
        // preset matches.
        val notificationPreset = dataHolder.getNotifications()
            .find { it.id == dataHolder.selection?.notificationTypeId }
        // Bottom padding is shown only for an EXPRESS cart.
        val checked = cartType == DeliveryType2.EXPRESS

        return CheckoutState.NotificationData(
            selectedNotificationType = notificationPreset,
            isShowBottomPadding = checked,
            isErrorState = false
        )
    }

    /**
     * Builds the payment section: selected payment type
     * plus the cart's payment informers.
     */
    fun buildPaymentInfo(): CheckoutState.PaymentData {
        val selection = dataHolder.selection
        // The payment type of the first scenario whose payment type id equals the selected one;
        // null when the scenario is missing or nothing matches.
        val selectedPaymentType = dataHolder.scenario
            ?.scenarios
            ?.find {
                it.paymentType.id == selection?.paymentTypeId
            }
            ?.paymentType
        val deliveryType = dataHolder.deliveryType
        val cart = dataHolder.cart
        // Same empty-to-null rule as the delivery informers, but for PAYMENT informers.
        val paymentInformers = cart?.informers
            ?.filter { it.type == InformerType.PAYMENT }
            ?.let { if (it.isEmpty()) null else it }

        return CheckoutState.PaymentData(
            selectedPaymentType = selectedPaymentType,
            deliveryType = deliveryType,
            informers =
                paymentInformers,
            isErrorState = false,
        )
    }

    /**
     * Builds the promo code section: current promocode and the
     * input state (apply/cancel) driven by whether a code exists.
     */
    fun buildPromocodeInfo(): CheckoutState.PromoCodeItem {
        val cart = dataHolder.cart
        val promoCode = cart?.promoCode
        // A null cart, a null promo code, or a null or empty code all give APPLY; any other code
        // gives CANCEL, so the field offers cancelling the applied code.
        val inputState = if (promoCode?.code.isNullOrEmpty()) {
            PromocodeInputView.InputState.APPLY
        } else {
            PromocodeInputView.InputState.CANCEL
        }
        return CheckoutState.PromoCodeItem(
            promoCode = promoCode,
            inputState = inputState,
            isLoading = false,
            isError = false,
        )
    }

    /**
     * Builds the order receipt: adds the tariff of the selected area's
     * delivery on top of the cart total to get the final price.
     */
    fun buildDeliveryDate(): CheckoutState.OrderFormReceipt {
        val selection = dataHolder.selection
        val selectedAreaId = selection?.deliveryId
        val scenarios = dataHolder.scenario?.scenarios
        // The tariff comes from the first scenario whose delivery id equals the selected area id;
        // with no selected area the find never matches and the tariff is null.
        val tariff = scenarios
            ?.find { selectedAreaId != null && it.delivery.id == selectedAreaId }
            ?.delivery
            ?.deliveryPrice

        val summary = dataHolder.getCartSummary()
        // A missing tariff counts as 0: a summary total of 1500 with a tariff of 200 gives 1700,
        // and without a tariff stays 1500.
        val totalPrice = summary.totalPrice + (tariff ?: 0)

        // Throws when the cart is absent, after the summary total has already been read.
        val cart = requireNotNull(dataHolder.cart)
        // Keeps the other receipt fields of the cart and replaces only totalPrice with the total
        // that includes delivery.
        val receiptInfo = cart.receipt
            .copy(totalPrice = totalPrice)

        // deliveryCost stays null when no tariff was found.
        return CheckoutState.OrderFormReceipt(
            receiptInfo = receiptInfo,
            deliveryCost = tariff,
            autoOrderStatus = cart.autoOrderStatus,
        )
    }

    companion object {

        /**
         * Keeps only the blockers that belong to the delivery of the given
         * [deliveryType]. The matching delivery id is taken from the first
         * order scenario with that delivery type.
         */
        private fun filterByDeliveryType(
            deliveryType: DeliveryType,
            scenarios: List<OrderScenario>?,
            bestMatches: ArrayList<OrderBlocker>?,
        ): ArrayList<OrderBlocker>? {
            // If no scenario has this delivery type, deliveryId is null and only blockers whose
            // deliveryId is also null pass the filter.
            val deliveryId = scenarios?.firstOrNull { it.delivery.deliveryType == deliveryType }
                ?.delivery
                ?.id
            // A null bestMatches gives null; otherwise the matching blockers are copied into a new
            // ArrayList in their original order.
            return bestMatches?.filterTo(arrayListOf()) { it.blocked.deliveryId == deliveryId }
        }
    }
}
