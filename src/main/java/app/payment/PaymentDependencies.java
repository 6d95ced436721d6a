/*
 * Builds the payment type sheet's PaymentActionConsumers on demand from four untyped providers.
 * The constructor only stores the providers; each get() calls all four, in constructor-argument
 * order, and casts each result to the bus type its slot needs.
 */
package app.payment;

import actionhandler.EventSink;
import actionhandler.EventSource;
import checkout.model.OrderPaymentType;
import dagger.internal.Provider;
import order.updates.BlockersUpdateResult;
import order.updates.DeliveryDateUpdateResult;
import order.updates.DeliveryIdUpdateResult;

/**
 * Provider of the payment type sheet's PaymentActionConsumers: the payment type, delivery date and
 * delivery id buses it sends on and the blockers bus it hears.
 */
public final class PaymentDependencies implements Provider<PaymentActionConsumers> {
    /**
     * Held as Provider<?>, so a provider of the wrong type is not caught here, only as a
     * ClassCastException when get() casts its result.
     */
    public final Provider<?> paymentTypeActionProvider;
    public final Provider<?> deliveryDateUpdateActionProvider;
    public final Provider<?> deliveryIdUpdateActionProvider;
    public final Provider<?> blockersUpdateActionProvider;

    public PaymentDependencies(Provider<?> paymentTypeActionProvider, Provider<?> deliveryDateUpdateActionProvider,
            Provider<?> deliveryIdUpdateActionProvider, Provider<?> blockersUpdateActionProvider) {
        this.paymentTypeActionProvider = paymentTypeActionProvider;
        this.deliveryDateUpdateActionProvider = deliveryDateUpdateActionProvider;
        this.deliveryIdUpdateActionProvider = deliveryIdUpdateActionProvider;
        this.blockersUpdateActionProvider = blockersUpdateActionProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PaymentActionConsumers get() {
        // These casts are unchecked: only the raw EventSink or EventSource class is tested, so a
        // bus of the wrong event type fails later, when an event is sent or read.
        return new PaymentActionConsumers((EventSink<OrderPaymentType>) paymentTypeActionProvider.get(),
                (EventSink<DeliveryDateUpdateResult>) deliveryDateUpdateActionProvider.get(),
                (EventSink<DeliveryIdUpdateResult>) deliveryIdUpdateActionProvider.get(),
                (EventSource<BlockersUpdateResult>) blockersUpdateActionProvider.get());
    }
}
