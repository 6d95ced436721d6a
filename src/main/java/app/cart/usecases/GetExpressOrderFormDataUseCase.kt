/*
 * Builds the express checkout form. It fetches express order data through the orders repository's
 * token manager and rejects an empty cart. When the server marks the result NOT_NORMALIZED, it
 * reloads the cart through the cart repository and stores it in CartStore. Each payment type in
 * the reply becomes its own OrderScenario, and all of them share the same delivery, dates and
 * notification types. The scenarios are wrapped in OrderFormData together with autofill ids and
 * the cart items.
 */
package app.cart.usecases

import app.cart2.CartStore
import app.di.graph.CartRepository
import app.di.graph.ExpressCartLoader
import app.order.mapping2.toCarrier
import app.order.payment.GetExpressOrderCoroutine
import app.order.payment.OrdersRepository
import soltatro.toCart
import checkout.model.DeliveryDateScenario
import checkout.model.DeliveryScenario
import checkout.model.OrderFormData
import checkout.model.OrderScenario
import dates.DeliveryDate
import dates.toDeliveryDate
import errors.ErrorType
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.response.OrderAutoFillDataResponse
import ru.teldevex.petshop.network.models.type.ResultExpressType

class GetExpressOrderFormDataUseCase(
    private val ordersRepository: OrdersRepository,
    private val cartRepository: CartRepository,
    private val productsInCartRepository: CartStore
) {

    suspend operator fun invoke(): OrderFormData {
        return ordersRepository.run {
            val data = tokenManager.execute(
                GetExpressOrderCoroutine(
                    this
                )::invoke
            )
            // An empty item list is reported as a ServerException with EMPTY_CART_ERROR, before
            // any cart refresh or scenario building happens.
            if (data.cartItems.isEmpty())
                throw ServerException(ErrorType.EMPTY_CART_ERROR)
            // Refresh the locally stored cart when the server reports it as not normalized
            if (data.resultType == ResultExpressType.NOT_NORMALIZED) {
                val cartDetailsInCartResponse = cartRepository.tokenManager.execute(
                    ExpressCartLoader(
                        cartRepository
                    )::invoke
                )
                // The stored cart is replaced only after the loader returns. If the loader throws,
                // the exception propagates and no form data is produced.
                productsInCartRepository.setCartDetails(cartDetailsInCartResponse.toCart())
            }
            // One scenario is built per payment type. For example, a reply with three payment
            // types yields three scenarios that differ only in paymentType.
            data.paymentTypes.map { paymentType ->
                with(data) {
                    // Inside with(data), hashCode() is the reply's hash, so every scenario from
                    // one reply gets the same first argument. A null deliveryDates list stays
                    // null, and a day without a date gets a null DeliveryDate.
                    OrderScenario(
                        hashCode(),
                        delivery = DeliveryScenario(
                            delivery.id,
                            delivery.group,
                            delivery.carrier.toCarrier(),
                            delivery.deliveryType,
                            deliveryPrice = delivery.tariff?.price
                        ),
                        deliveryDates = deliveryDates?.map { deliveryDayResponse ->
                            DeliveryDateScenario(
                                date = deliveryDayResponse.date?.let { DeliveryDate(it.toDeliveryDate()) },
                                timeIntervals = deliveryDayResponse.timeIntervals
                            )
                        },
                        null,
                        paymentType = paymentType,
                        notificationType = notificationTypes,
                        false
                    )
                }
            }.let {
                // autoFillData carries the delivery id and address id taken from the reply.
                OrderFormData(
                    scenarios = it,
                    emptyList(),
                    null,
                    autoFillData = OrderAutoFillDataResponse(
                        deliveryId = data.delivery.id,
                        addressId = data.address.id
                    ),
                    cartItems = data.cartItems
                )
            }
        }
    }
}
