/*
 * Builds the payment type sheet's SetPaymentTypeUseCase from five untyped providers. The
 * constructor stores them without calling them, so nothing is requested until get(), which calls
 * each provider once and passes its cast result in constructor order.
 */
package app.payment;

import actionhandler.EventSink;
import app.di.provider.FilterState;
import app.order.payment.OrdersRepository;
import app.placemark.ContextStringProvider;
import dagger.internal.Provider;
import order.updates.OrderAction;

/**
 * Provider of the payment type sheet's SetPaymentTypeUseCase: a new use case per get() over the
 * orders repository, the auto-order cache, the strings, the order-update bus and the main success bus.
 */
public final class PaymentModule implements Provider<SetPaymentTypeUseCase> {
    /**
     * Typed Provider<?>, so a mismatch shows only as a ClassCastException at get(); the auto-order
     * cache slot is cast to FilterState and the strings slot to ContextStringProvider.
     */
    public final Provider<?> ordersRepositoryProvider;
    public final Provider<?> autoOrderCacheProvider;
    public final Provider<?> resourceManagerProvider;
    public final Provider<?> orderUpdateActionProvider;
    public final Provider<?> mainSuccessActionProvider;

    public PaymentModule(Provider<?> ordersRepositoryProvider, Provider<?> autoOrderCacheProvider, Provider<?> resourceManagerProvider,
            Provider<?> orderUpdateActionProvider, Provider<?> mainSuccessActionProvider) {
        this.ordersRepositoryProvider = ordersRepositoryProvider;
        this.autoOrderCacheProvider = autoOrderCacheProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.orderUpdateActionProvider = orderUpdateActionProvider;
        this.mainSuccessActionProvider = mainSuccessActionProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SetPaymentTypeUseCase get() {
        // The two EventSink casts are unchecked and test only the raw class, so a sink of the
        // wrong element type fails only once something is sent on it.
        return new SetPaymentTypeUseCase((OrdersRepository) ordersRepositoryProvider.get(), (FilterState) autoOrderCacheProvider.get(),
                (ContextStringProvider) resourceManagerProvider.get(), (EventSink<OrderAction>) orderUpdateActionProvider.get(),
                (EventSink<String>) mainSuccessActionProvider.get());
    }
}
