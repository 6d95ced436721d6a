/*
 * Gathers the event channels that carry checkout updates. Each channel is tagged by a qualifier
 * annotation, so channels of the same kind stay apart. The payment type channel uses the
 * CheckoutInputUpdate tag.
 */
package cart.sheet

import actionhandler.AddressUpdate
import actionhandler.BlockersDataUpdate
import actionhandler.CheckoutInputUpdate
import actionhandler.CityUpdate
import actionhandler.CreditAppliedSuccess
import actionhandler.DeliveryDataUpdate
import actionhandler.DeliveryIdUpdate
import actionhandler.EventSink
import actionhandler.EventSource
import actionhandler.RecipientUpdate
import order.updates.BlockersUpdateResult
import order.updates.DeliveryDateUpdateResult
import order.updates.DeliveryIdUpdateResult
import app.recipient.action.RecipientAction
import app.cityselection.CitySelectionResult
import checkout.model.OrderPaymentType
import address.state.AddressAction as AddressUpdateAction

/**
 * Blockers are the one EventSource here; all the other channels are EventSink values. The success
 * channel carries a plain String.
 */
class UpdateConsumers(
    @CreditAppliedSuccess val mainSuccessAction: EventSink<String>,
    @DeliveryIdUpdate val deliveryIdUpdateConsumer: EventSink<DeliveryIdUpdateResult>,
    @RecipientUpdate val recipientUpdateConsumer: EventSink<RecipientAction>,
    @AddressUpdate val addressUpdateConsumer: EventSink<AddressUpdateAction>,
    @DeliveryDataUpdate val deliveryDateUpdateActionConsumer: EventSink<DeliveryDateUpdateResult>,

    @CheckoutInputUpdate val paymentTypeUpdateConsumer: EventSink<OrderPaymentType>,

    @BlockersDataUpdate val blockersUpdateConsumer: EventSource<BlockersUpdateResult>,

    @CityUpdate val citySelectionConsumer: EventSink<CitySelectionResult>,
)
