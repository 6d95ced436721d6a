/*
 * Groups the event channels that the order form uses to hear about changes and to report results.
 * Each channel is tagged with its own annotation. Ten are EventSources, carrying recipient,
 * address, delivery id, time selection, pickup, period, payment type, notification type, cart and
 * delivery date updates. Two are EventSinks, one for blockers updates and one for a String success
 * message.
 */
package orderform2

import actionhandler.EventSource
import actionhandler.EventSink
import actionhandler.RecipientUpdate
import actionhandler.AddressUpdate
import actionhandler.PeriodUpdate
import actionhandler.BlockersUpdate
import actionhandler.CartUpdating
import actionhandler.DeliveryDateUpdate
import actionhandler.DeliveryIdUpdate
import actionhandler.SelectionTime
import actionhandler.SuccessAction
import actionhandler.NotificationTypeUpdate
import actionhandler.OrderPickupUpdate
import actionhandler.PaymentTypeUpdate
import address.state.AddressAction as AddressUpdateResult
import app.recipient.action.RecipientAction
import app.di.providers3.SelectItemResult
import checkout.model.OrderPaymentType
import order.updates.DeliveryIdUpdateResult
import order.updates.OrderPickupUpdateResult
import order.updates.CartDetailsResult
import order.updates.DeliveryDateUpdateResult
import order.updates.BlockersUpdateResult
import orderform.OrderFormPeriodUpdateResult
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse

/**
 * Field names do not always match the types. deliveryDateUpdateActionConsumer is an EventSource,
 * while blockersUpdateActionConsumer is an EventSink. Several names end in Action, not
 * ActionProducer. Check the declared type, not the name's suffix, before reading from or writing
 * to a field.
 */
class OrderFormActions(
    @RecipientUpdate
    val recipientUpdateActionProducer: EventSource<RecipientAction>,

    @AddressUpdate
    val addressUpdateActionProducer: EventSource<AddressUpdateResult>,

    @DeliveryIdUpdate
    val deliveryIdUpdateActionProducer: EventSource<DeliveryIdUpdateResult>,

    @SelectionTime
    val selectionTimeActionProducer: EventSource<SelectItemResult>,

    @OrderPickupUpdate
    val orderPickupUpdateAction: EventSource<OrderPickupUpdateResult>,

    @PeriodUpdate
    val periodUpdateAction: EventSource<OrderFormPeriodUpdateResult>,

    @PaymentTypeUpdate
    val paymentTypeActionProducer: EventSource<OrderPaymentType>,

    @NotificationTypeUpdate
    val notificationTypeActionProducer: EventSource<NotificationTypeScenarioResponse>,

    @CartUpdating
    val cartUpdatingAction: EventSource<CartDetailsResult>,

    @DeliveryDateUpdate
    val deliveryDateUpdateActionConsumer: EventSource<DeliveryDateUpdateResult>,

    @BlockersUpdate
    val blockersUpdateActionConsumer: EventSink<BlockersUpdateResult>,

    @SuccessAction
    val successAction: EventSink<String>
)
