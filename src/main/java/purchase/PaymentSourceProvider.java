package purchase;

import actionhandler.EventSink;
import app.bank.PurchaseRepository;
import app.di.provider.FilterState;
import dagger.internal.Provider;
import order.updates.OrderAction;

/**
 * A merged Dagger provider (kind 0, the only one any graph builds): a new GetPurchaseResultUseCase per
 * get() over the purchase repository, the auto-order cache and the order updates' bus.
 */
public final class PaymentSourceProvider implements Provider<GetPurchaseResultUseCase> {
    public final Provider<?> purchaseRepositoryProvider;
    public final Provider<?> autoOrderCacheProvider;
    public final Provider<?> orderUpdateActionProvider;
    public final int kind;

    public PaymentSourceProvider(Provider<?> purchaseRepositoryProvider, Provider<?> autoOrderCacheProvider,
            Provider<?> orderUpdateActionProvider, int kind) {
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
        this.autoOrderCacheProvider = autoOrderCacheProvider;
        this.orderUpdateActionProvider = orderUpdateActionProvider;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public GetPurchaseResultUseCase get() {
        return new GetPurchaseResultUseCase((PurchaseRepository) purchaseRepositoryProvider.get(),
                (FilterState) autoOrderCacheProvider.get(), (EventSink<OrderAction>) orderUpdateActionProvider.get());
    }
}
