/*
 * Helpers that place orders through the root's API clients directly, without the UI, for a session
 * that is already signed in. Each gets a token from the token manager and adds product 1011 to the
 * cart. It then takes the first matching scenario from getOrderScenarios and creates the order
 * with that scenario's first delivery date and first notification type. All calls run inside
 * runBlocking, so UI tests can call them from their own thread and use the result directly.
 */
package autoorder

import app.di5.ApplicationComponentImpl
import kotlinx.coroutines.runBlocking
import ru.teldevex.petshop.network.models.request.AddAddressBody
import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.request.OrderCreateBody
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.FrequencyType

/** The signed-in session orders [count] of product 1011 (pickup, paid by [paymentCode]) with the given auto-order [frequency]; gives the created order. */
fun placePickupOrder(root: ApplicationComponentImpl, count: Int = 1, frequency: List<FrequencyResponse> = emptyList(), paymentCode: String = "cash") = runBlocking {
    // withToken { it } hands back the bare token; renewal, if any, happens inside the call.
    val token = root.tokenManager().withToken { it }
    root.cartApi().addCartProduct(token, "", AddToCartBody(productId = 1011, count = count))
    // The first profile recipient is used; first() throws NoSuchElementException if there is none.
    val recipient = root.stockChecker().getProfileRecipients(token).first()
    // Picks the first pickup scenario with the requested payment code; if none matches, first()
    // throws.
    val scenario = root.ordersApi().getOrderScenarios(token, "").scenarios
        .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == paymentCode }
    // The first pickup point offered for the scenario's delivery becomes pickupTerminalId.
    val store = root.ordersApi().getOrderPickups(token, scenario.delivery.id).first()
    // Courier-only fields stay null. deliveryDates!! throws if the scenario has no dates. The
    // created order is the value of runBlocking.
    root.ordersApi().createOrder(token, "", OrderCreateBody(
        deliveryDate = scenario.deliveryDates!!.first().date, deliveryDatesInterval = null, needChange = null,
        frequency = frequency,
        timeIntervalId = null, deliveryId = scenario.delivery.id, recipientId = recipient.id, addressId = null,
        notificationTypeId = scenario.notificationType.first().id, paymentTypeId = scenario.paymentType.id!!,
        pickupTerminalId = store.id, comment = null, contactLessDelivery = null))
}

/** The signed-in session orders the cart (product 1011, pickup, cash) with auto-order on, every 2 weeks on Wednesday; gives the pattern. */
fun orderWithAutoOrder(root: ApplicationComponentImpl) = runBlocking {
    // The created order is not kept; the pattern is read back from the repository instead.
    placePickupOrder(root, frequency = listOf(FrequencyResponse(FrequencyType.DAY_WEEK, 3), FrequencyResponse(FrequencyType.PERIOD_WEEK, 2)))
    // single() throws unless the session holds exactly one auto-order pattern.
    root.autoOrdersRepository().getAutoOrderPatterns().single()
}

/** The signed-in session orders product 1011 by courier (cash) to a saved address (Moscow, Тверская 1). */
fun placeCourierOrder(root: ApplicationComponentImpl) = runBlocking {
    val token = root.tokenManager().withToken { it }
    root.cartApi().addCartProduct(token, "", AddToCartBody(productId = 1011, count = 1))
    // The new address's id goes into addressId below.
    val address = root.addressApi().addProfileAddress(token, AddAddressBody("addr-1-0-1", null, null, null, null))
    // Picks the first courier scenario paid in cash; first() throws if there is none.
    val scenario = root.ordersApi().getOrderScenarios(token, "").scenarios
        .first { it.delivery.deliveryType == DeliveryType.COURIER && it.paymentType.code == "cash" }
    // addressId is set and pickupTerminalId is null; with an empty frequency list, no auto-order
    // is made.
    root.ordersApi().createOrder(token, "", OrderCreateBody(
        deliveryDate = scenario.deliveryDates!!.first().date, deliveryDatesInterval = null, needChange = null, frequency = emptyList(),
        timeIntervalId = null, deliveryId = scenario.delivery.id, recipientId = root.stockChecker().getProfileRecipients(token).first().id,
        addressId = address.id, notificationTypeId = scenario.notificationType.first().id, paymentTypeId = scenario.paymentType.id!!,
        pickupTerminalId = null, comment = null, contactLessDelivery = null))
}
