/*
 * Holds the seven providers from which OrderFormItem builds each PurchaseResultViewModel.
 * OrderFormItem calls get() on every one of them on each create call, so nothing is resolved when
 * this class is built. Whether two view models share an instance or get fresh ones depends on the
 * providers passed in, not on this class.
 */
package purchaseresult;

import actionhandler.EventSource;
import app.analytics.AnalyticsDispatcher;
import app.order.usecase.GetOrderActionsUseCase;
import checkout.model.OrderPaymentType;
import javax.inject.Provider;
import navigation.PurchaseResultCoordinator;
import purchase.GetPurchaseResultUseCase;
import purchase.RegisterPurchaseUseCase;
import purchase.RegisterTelteVelUseCase;

/**
 * Holds the providers that OrderFormItem reads each time it creates a PurchaseResultViewModel (the
 * payment type sheet's launcher and the SBP launcher it makes itself).
 */
public final class PurchaseResultInteractor {
    public final Provider<GetPurchaseResultUseCase> getPurchaseResultUseCaseProvider;
    public final Provider<PurchaseResultCoordinator> coordinatorProvider;
    public final Provider<RegisterPurchaseUseCase> registerPurchaseUseCaseProvider;
    public final Provider<RegisterTelteVelUseCase> registerTelteVelUseCaseProvider;
    public final Provider<GetOrderActionsUseCase> getOrderActionsUseCaseProvider;
    public final Provider<EventSource<OrderPaymentType>> paymentTypeActionProducerProvider;
    public final Provider<AnalyticsDispatcher> analyticsProvider;

    /**
     * The raw Provider parameters are assigned to the typed fields without a check, so a provider
     * of the wrong type is not caught here; it throws a ClassCastException only when OrderFormItem
     * passes its value on.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public PurchaseResultInteractor(Provider getPurchaseResultUseCaseProvider, Provider coordinatorProvider,
            Provider registerPurchaseUseCaseProvider, Provider registerTelteVelUseCaseProvider,
            Provider getOrderActionsUseCaseProvider, Provider paymentTypeActionProducerProvider, Provider analyticsProvider) {
        this.getPurchaseResultUseCaseProvider = getPurchaseResultUseCaseProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.registerPurchaseUseCaseProvider = registerPurchaseUseCaseProvider;
        this.registerTelteVelUseCaseProvider = registerTelteVelUseCaseProvider;
        this.getOrderActionsUseCaseProvider = getOrderActionsUseCaseProvider;
        this.paymentTypeActionProducerProvider = paymentTypeActionProducerProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
