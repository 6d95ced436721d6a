/*
 * Bundles four injected event channels for payment-related order changes into one holder. A
 * qualifier annotation on each parameter picks which binding is injected.
 */
package app.payment

import actionhandler.BlockersEvents
import actionhandler.DeliveryDateEvents
import actionhandler.DeliveryIdEvents
import actionhandler.EventSink
import actionhandler.EventSource
import actionhandler.PaymentTypeEvents
import checkout.model.OrderPaymentType
import javax.inject.Inject
import order.updates.BlockersUpdateResult
import order.updates.DeliveryDateUpdateResult
import order.updates.DeliveryIdUpdateResult

/**
 * Three fields are EventSink instances for payment type, delivery date and delivery id results;
 * the blockers field is typed as an EventSource instead.
 */
class PaymentActionConsumers @Inject constructor(
    @PaymentTypeEvents
    val paymentTypeActionConsumer: EventSink<OrderPaymentType>,
    @DeliveryDateEvents
    val deliveryDateUpdateActionConsumer: EventSink<DeliveryDateUpdateResult>,
    @DeliveryIdEvents
    val deliveryIdUpdateActionConsumer: EventSink<DeliveryIdUpdateResult>,
    @BlockersEvents
    val blockersUpdateActionConsumer: EventSource<BlockersUpdateResult>
)
