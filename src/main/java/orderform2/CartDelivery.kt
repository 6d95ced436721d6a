/*
 * Holds the checkout's delivery and payment choices and derives from them what the order form
 * shows. Callers fill scenario, dates, pickupPoints, regions, addresses and cart, and record
 * choices as ids in selection. The find methods resolve those ids against the loaded lists, while
 * build, getBestMatches and buildDates work out availability and blockers from scenario. Changes
 * go through setSelection and setErrorState, and results reach the screen through the constructor
 * callbacks, partly as state built by helper. onDeliveryResult runs a fixed chain: set the id,
 * recompute deliveryType, revalidate the payment, then notify.
 */
package orderform2

import android.content.Context
import app.cart3.CartDetails
import app.cart3.DeliveryType2
import app.cart3.Receipt
import checkout.model.DeliveryDate
import checkout.model.DateItem
import checkout.model.DeliveryDateScenario
import checkout.model.DeliveryScenario
import checkout.model.OrderBlocker
import checkout.model.OrderFormData
import checkout.model.OrderPaymentType
import checkout.model.Product
import checkout.model.DateInterval
import app.delivery.availableSlots
import app.delivery.filterByAddress
import app.delivery.filterByEndHour
import app.delivery.filterByMatchingId
import app.delivery.filterByStartHour
import app.delivery.filterByType
import app.delivery.matchesAddress
import app.delivery.pickupSlots
import app.order.mapping2.toPaymentSettings
import app.nav.args.CheckoutPayload
import app.order3.AutoOrderPeriodData
import app.order3.OrderSelectedDataInfo
import app.pickup4.OrderPickupInfo
import app.profile.ProfileAddress
import app.profile.ProfileRecipient
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse
import ru.teldevex.petshop.network.models.response.TimeIntervalScenarioResponse
import ru.teldevex.petshop.network.models.type.DeliveryType
import app.selectitem.SelectionItem
import app.checkout.CheckoutState
import order.updates.DeliveryIdUpdateResult
import java.util.TreeSet

/**
 * onErrorMessage receives a string resource id. onCartStateChanged is fed by helper in
 * setErrorState, and onTypeChanged is fed by helper in selectType.
 */
class CartDelivery(
    val onLocationPicked: (CheckoutPayload) -> Unit,
    val onReady: () -> Unit,
    val onErrorMessage: (Int) -> Unit,
    val onTimeSelected: (ProfileRecipient?) -> Unit,
    val onCleared: () -> Unit,
    val onCartChanged: (CheckoutState.Delivery) -> Unit,
    val onCartStateChanged: (CheckoutState.AutoOrderPeriod, CheckoutState.AutoOrderTimeTable?) -> Unit,
    val onTypeChanged: (CheckoutState.PaymentData) -> Unit,
    cartType: DeliveryType2,
    val context: Context
) {

    /**
     * Most lookups start here; while it is null they return null, an empty list or, in build,
     * every payment as available.
     */
    var scenario: OrderFormData? = null
    var dates: List<DeliveryDate>? = null
    var pickupPoints: List<OrderPickupInfo>? = null
    var regions: List<ProfileRecipient>? = null
    var addresses: List<ProfileAddress>? = null
    var selectedDate: DeliveryDate? = null
    var timeIntervals: ArrayList<SelectionItem>? = null
    var cart: CartDetails? = null
    /**
     * Writable only through setSelection, which also fills deliveryType when that is still unset.
     */
    var selection: OrderSelectedDataInfo? = null
        private set
    var deliveryType: DeliveryType? = null
    /**
     * Writable only through setErrorState, so every change also notifies onCartStateChanged.
     */
    var errorState: AutoOrderPeriodData? = null
        private set

    /**
     * Receives this instance; setErrorState and selectType pass its results to their callbacks.
     */
    internal val helper = CheckoutStateBuilder(this, cartType, context)

    /**
     * onCartStateChanged fires on every call, including when the error is cleared to null; the
     * required-fields message shows only for a non-null value.
     */
    fun setErrorState(value: AutoOrderPeriodData?) {
        errorState = value
        onCartStateChanged(helper.buildStatusText(), helper.buildCartSummary())
        if (value != null) {
            onErrorMessage(R.string.validation_required_fields)
        }
    }

    /**
     * deliveryType is derived only when it is null, so a later deliveryId change keeps the old
     * type unless the caller resets it or calls updateDeliveryType, as onDeliveryResult does.
     */
    fun setSelection(value: OrderSelectedDataInfo?) {
        selection = value
        if (deliveryType == null) updateDeliveryType()
    }

    /**
     * Takes the type from the first scenario whose delivery id equals the selected deliveryId, and
     * null when none matches.
     */
    fun updateDeliveryType() {
        deliveryType = scenario?.scenarios
                ?.firstOrNull { scenario -> scenario.delivery.id == selection?.deliveryId }
                ?.delivery?.deliveryType
    }

    /**
     * Searches the deduplicated payment list, so the first equal entry is returned.
     */
    fun findSelectedType(): OrderPaymentType? {
        return getDeliveryOptions().find {
            selection?.paymentTypeId == it.payment.id
        }
    }

    fun findSelectedPickupPoint(): OrderPickupInfo? {
        return pickupPoints?.find { it.id == selection?.pickupTerminalId }
    }

    fun findSelectedCity(): ProfileRecipient? {
        return regions?.find { it.id == selection?.recipientId }
    }

    fun findSelectedStreet(): ProfileAddress? {
        return addresses?.find { it.id == selection?.addressId }
    }

    /**
     * The interval's title is returned only if its id also occurs in getTimeSlots for the current
     * date. An interval kept from another date therefore yields null, even though timeIntervals
     * still lists it.
     */
    fun getSelectedIntervalName(): String? {
        return timeIntervals.orEmpty()
                .find { interval -> interval.id == selection?.timeIntervalId }
                ?.title
                ?.takeIf {
                    getTimeSlots().orEmpty()
                            .map(TimeIntervalScenarioResponse::id)
                            .contains(selection?.timeIntervalId)
                }
    }

    /**
     * requireNotNull throws IllegalArgumentException when cart is unset; only the two price fields
     * are copied.
     */
    fun getCartSummary(): Receipt {
        val receipt = requireNotNull(cart).receipt
        return Receipt(
                preliminaryPrice = receipt.preliminaryPrice,
                totalPrice = receipt.totalPrice
        )
    }

    /**
     * Products with availableCount of zero or below are dropped. The last thumbnail is used as the
     * image, or an empty string when there are none.
     */
    fun buildCartItems(): ArrayList<Product> {
        return requireNotNull(cart)
                .cartProducts
                .filter { it.product.productBaseInfo.availableCount > 0 }
                .mapTo(ArrayList()) { cartProduct ->
                    Product(
                            id = cartProduct.product.productBaseInfo.id.toString(),
                            image = cartProduct.product.thumbnails.lastOrNull() ?: "",
                            quantity = cartProduct.product.productBaseInfo.countInCart.toString()
                    )
                }
    }

    // Marks each payment type as available for the current delivery choice and attaches its blockers.
    fun build(blockers: ArrayList<OrderBlocker>? = null): ArrayList<OrderPaymentType> {
        // Narrows scenarios to the delivery type and selected date, then by hour: courier by the
        // selected option's id, pickup by its carrier id, other types unchanged.
        val timeSlots = scenario
                ?.scenarios
                ?.filterByType(deliveryType)
                ?.filterByAddress(selectedDate)
                ?.let { slots ->
                    when (deliveryType) {
                        DeliveryType.COURIER -> slots.filterByEndHour(findSelectedOption()?.id, scenario?.scenarios)
                        DeliveryType.PICKUP -> slots.filterByStartHour(findSelectedOption()?.carrier?.id, scenario?.scenarios)
                        else -> slots
                    }
                }
        // The parameter is shadowed inside the lambda; each payment keeps only the blockers whose
        // blocked.paymentTypeId equals its own id, and stays null when no list was given.
        return getDeliveryOptions()
                .mapTo(ArrayList()) { payment ->
                    val blockers = blockers
                            ?.filterTo(ArrayList()) { it.blocked.paymentTypeId == payment.payment.id }
                    // A null timeSlots (no scenario loaded) counts as available, but an empty
                    // filtered list makes every payment unavailable.
                    val isAvailable = timeSlots
                            ?.any { scenario -> scenario.paymentType.id == payment.payment.id }
                            ?: true
                    payment.copy(
                            blockers = blockers,
                            isAvailable = isAvailable
                    )
                }
    }

    /**
     * Clears paymentTypeId when it is not among the ids of available payments; null ids are
     * dropped first, so a null choice is written again as null.
     */
    fun validateSelection() {
        val available = build(null).filter { it.isAvailable }.mapNotNull { it.payment.id }
        if (!available.contains(selection?.paymentTypeId)) {
            setSelection(selection?.copy(paymentTypeId = null))
        }
    }

    fun selectType(selectedType: OrderPaymentType) {
        val selectedId = selection?.paymentTypeId
        val id = selectedType.payment.id
        // The message is shown only when the chosen id differs from the current one.
        if (selectedId != id) onErrorMessage(R.string.spb_card_payment_select)
        setSelection(selection?.copy(paymentTypeId = id))
        if (id != null) {
            // If pickupSlots() returns null or contains no scenario of the current deliveryType,
            // both the type and the deliveryId are cleared.
            val inStock = pickupSlots()
                    ?.any { scenario -> scenario.delivery.deliveryType == deliveryType }
                    ?: false
            if (!inStock) {
                deliveryType = null
                setSelection(selection?.copy(deliveryId = null))
            } else {
                onTypeChanged(helper.buildPaymentInfo())
                // Returning here keeps onTypeChanged to a single call per selection.
                return
            }
        }
        onTypeChanged(helper.buildPaymentInfo())
    }

    /**
     * The banner message needs both a changed id and showBanner set.
     */
    fun onDeliveryResult(deliveryResult: DeliveryIdUpdateResult) {
        val wasId = selection?.deliveryId
        val newId = deliveryResult.id
        if (wasId != newId && deliveryResult.showBanner) {
            onErrorMessage(R.string.spb_delivery_selection_blocked_by_payment)
        }
        setSelection(selection?.copy(deliveryId = deliveryResult.id))
        // A null id means no delivery is chosen; for pickup the terminal is cleared as well.
        // deliveryType is nulled because setSelection above would not replace a non-null type.
        if (newId == null) {
            if (deliveryType == DeliveryType.PICKUP) {
                setSelection(selection?.copy(pickupTerminalId = null))
            }
            deliveryType = null
        }
        // Recomputes the type from the new id before the payment is checked against it.
        updateDeliveryType()
        validateSelection()
        onCleared()
        // onReady fires only when a delivery is set but selection's addressId matches no loaded
        // address.
        if (findSelectedStreet() == null && newId != null) {
            onReady()
        }
    }

    /**
     * Without a date the interval is cleared. For courier, scenarios are narrowed by payment, date
     * and start hour, and the first whose dates hold the selected interval provides deliveryId;
     * without a match deliveryId stays.
     */
    fun normalizeSelection(): OrderSelectedDataInfo? {
        if (selectedDate == null) {
            setSelection(selection?.copy(timeIntervalId = null))
        } else if (deliveryType == DeliveryType.COURIER) {
            // Picks the delivery whose slots contain the selected time interval.
            val scenario = scenario?.scenarios
                    ?.filterByMatchingId(selection?.paymentTypeId, scenario?.scenarios)
                    ?.filterByAddress(selectedDate)
                    ?.filterByStartHour(findSelectedOption()?.carrier?.id, scenario?.scenarios)
                    ?.find {
                        it.deliveryDates?.any { date -> date.timeIntervals?.any { it.id == selection?.timeIntervalId } == true }
                                ?: false
                    }
            scenario?.delivery?.id?.let { id ->
                setSelection(selection?.copy(deliveryId = id))
            }
        }
        // After normalising, the field the other delivery type uses is cleared. Pickup clears the
        // address and courier clears the terminal (the order a pickup sends keeps its terminal).
        when (deliveryType) {
            DeliveryType.PICKUP -> setSelection(selection?.copy(addressId = null))
            DeliveryType.COURIER -> setSelection(selection?.copy(pickupTerminalId = null))
            null -> Unit
        }
        // Returns the selection after every copy above has been applied.
        return selection
    }

    /**
     * For pickup the delivery also has to be the one the selected pickup point belongs to,
     * otherwise null is returned.
     */
    fun findSelectedOption(): DeliveryScenario? {
        return scenario?.scenarios
                ?.filter { it.delivery.deliveryType == deliveryType }
                ?.map { it.delivery }
                ?.firstOrNull { it.id == selection?.deliveryId }
                ?.takeIf { deliveryType != DeliveryType.PICKUP || findSelectedPickupPoint()?.deliveryId == selection?.deliveryId }
    }

    /**
     * distinct keeps the first occurrence of equal items in scenario order.
     */
    fun getNotifications(): List<NotificationTypeScenarioResponse> {
        val scenarios = scenario?.scenarios ?: return emptyList()
        val collection = scenarios.flatMapTo(ArrayList()) { it.notificationType }
        return collection.distinct()
    }

    /**
     * Deduplication relies on OrderPaymentType equality, so scenarios sharing a payment type give
     * one entry.
     */
    fun getDeliveryOptions(): List<OrderPaymentType> {
        val scenarios = scenario?.scenarios ?: return emptyList()
        return scenarios.map { it.paymentType.toPaymentSettings() }.distinct()
    }

    /**
     * Gathers the delivery dates of all scenarios, keeps those on selectedDate (all of them when
     * it is null) and flattens their intervals without removing duplicates; an empty result
     * becomes null.
     */
    fun getTimeSlots(): ArrayList<TimeIntervalScenarioResponse>? {
        return scenario?.scenarios?.fold(ArrayList<DeliveryDateScenario>()) { acc, current ->
            val items = current.deliveryDates ?: emptyList<DeliveryDateScenario>()
            acc.apply { addAll(items) }
        }?.filter { it.date == selectedDate || selectedDate == null }?.fold(ArrayList<TimeIntervalScenarioResponse>()) { acc, current ->
            val items = current.timeIntervals ?: emptyList<TimeIntervalScenarioResponse>()
            acc.apply { addAll(items) }
        }?.let { acc ->
            if (acc.isEmpty()) null else acc
        }
    }

    fun getDateRange(): DateInterval? {
        // A TreeSet without a comparator sorts and deduplicates by DeliveryDate's natural order,
        // so the dates must be Comparable.
        val dates = TreeSet<DeliveryDate>()
        availableSlots()?.forEach { scenario ->
            scenario.deliveryDatesInterval?.let { interval -> dates.addAll(interval) }
        }
        // Dates {3, 1, 3} give start 1 and end 3; a single date gives start and end equal.
        return when {
            dates.size >= 2 -> DateInterval(
                    id = null,
                    startTime = dates.first(),
                    endTime = dates.last()
            )
            dates.size == 1 -> DateInterval(
                    id = null,
                    startTime = dates.first(),
                    endTime = dates.first()
            )
            else -> null
        }
    }

    // Blockers that apply to the current selection, ordered by how many of their conditions match it.
    fun getBestMatches(): ArrayList<OrderBlocker>? {
        // Without a chosen delivery, the first scenario of the current type stands in for
        // matching.
        val selectedDeliveryId = selection?.deliveryId
                ?: scenario?.scenarios
                        ?.firstOrNull { it.delivery.deliveryType == deliveryType }
                        ?.delivery?.id

        val filteredSettings = scenario?.blockers
                ?.filter { settings ->
                    val block = settings.selected
                    // A blocker with no condition set never applies; otherwise every condition
                    // that is set must match the selection.
                    if (block.paymentTypeId != null || !block.dates.isNullOrEmpty() || block.deliveryId != null) {
                        (block.paymentTypeId == null || block.paymentTypeId == selection?.paymentTypeId) &&
                                (block.dates.isNullOrEmpty() || block.dates.any { date -> date == selectedDate }) &&
                                (block.deliveryId == null || selectedDeliveryId == block.deliveryId)
                    } else {
                        false
                    }
                }

        // Since only fully matching blockers remain, each score equals the number of conditions
        // set, from 1 to 3. Ascending sort puts a date-only blocker (1) before one set on payment
        // and delivery (2); equal blockers collapse into one HashMap key, and an empty result
        // becomes null.
        return filteredSettings
                ?.fold(HashMap<OrderBlocker, Int>()) { accumulated, current ->
                    val matching = (if (current.selected.paymentTypeId != null && current.selected.paymentTypeId == selection?.paymentTypeId) 1 else 0) +
                            (if (!current.selected.dates.isNullOrEmpty() && current.selected.dates.any {
                                        it == selectedDate
                                    }) 1 else 0) +
                            (if (current.selected.deliveryId != null && selectedDeliveryId == current.selected.deliveryId) 1 else 0)
                    accumulated[current] = matching
                    accumulated
                }
                ?.entries
                ?.sortedBy(Map.Entry<OrderBlocker, Int>::value)
                ?.mapTo(ArrayList(), Map.Entry<OrderBlocker, Int>::key)
                ?.ifEmpty { null }
    }

    /**
     * Each date is marked available when some available scenario matches it and has delivery
     * dates; its blockers are the best matches that list the date. The last flag needs both
     * availability and being the selected date.
     */
    fun buildDates(): ArrayList<DateItem>? {
        val scenarios = availableSlots()
        val matches = getBestMatches()
        return dates
                ?.mapTo(ArrayList()) { date ->
                    val isSelected = scenarios.orEmpty().any {
                        it.matchesAddress(date)
                                && it.deliveryDates.orEmpty().isNotEmpty()
                    }
                    val blockers = matches
                            ?.filterTo(ArrayList()) { it.blocked.dates?.contains(date) == true }
                    return@mapTo DateItem(date, isSelected, blockers, isSelected && date == selectedDate)
                }
                ?.also { items ->
                    items.find { it.date == selectedDate }
                            ?.takeIf { !it.isAvailable }
                            ?.also { selectedDate = null }
                }
    }

}
