/*
 * Assembles an OrderUseCases bundle. Each get() asks six providers, in turn, for the order details
 * use case, the order actions use case, an OrderRepositoryHolder, the auto-order pattern details
 * use case, and the purchase and TelteVel registration use cases, then passes them to the
 * constructor in that order. ScreenGraphProvider calls this once for every OrderDependencies it
 * builds.
 */
package app.factory.screens;

import app.device.ContextModuleProvider;
import app.device.StorableModuleProvider;

import app.di.factories.ModuleFactory;

import app.domain.profile.ProfileRepositoryProvider;

import app.order.domain.GetAutoOrderPatternDetailsUseCase;
import app.order.domain.OrderRepositoryHolder;

import app.order.usecase.GetOrderActionsUseCase;
import app.order.usecase.GetOrderDetailsUseCase;

import purchase.RegisterTelteVelUseCase;
import purchase.RegisterTelteVelUseCaseProvider;
import purchase.RegisterPurchaseUseCase;
import purchase.RegisterPurchaseUseCaseProvider;

public final class ScreenDependencyProvider implements z7.b_2 {
    public final z7.b_2<GetOrderDetailsUseCase> chatProvider;
    public final z7.b_2<GetOrderActionsUseCase> messageProvider;
    public final z7.b_2<RegisterPurchaseUseCase> pricingProvider;
    public final z7.b_2<OrderRepositoryHolder> profileProvider;
    public final z7.b_2<RegisterTelteVelUseCase> promoProvider;
    public final z7.b_2<GetAutoOrderPatternDetailsUseCase> sessionProvider;

    /**
     * Arguments arrive in a different order from the fields and from get(): profile and session
     * come before pricing and promo. Given the field types, chatProvider must be a
     * ContextModuleProvider whose index is neither 0 nor 1, so that it reaches the
     * GetOrderDetailsUseCase branch. Likewise, messageProvider must be a StorableModuleProvider
     * whose index is outside 0 to 2, so that it yields GetOrderActionsUseCase.
     */
    public ScreenDependencyProvider(ContextModuleProvider chatProvider, StorableModuleProvider messageProvider, ProfileRepositoryProvider profileProvider, ModuleFactory sessionProvider, RegisterPurchaseUseCaseProvider pricingProvider, RegisterTelteVelUseCaseProvider promoProvider) {
        this.chatProvider = chatProvider;
        this.messageProvider = messageProvider;
        this.profileProvider = profileProvider;
        this.sessionProvider = sessionProvider;
        this.pricingProvider = pricingProvider;
        this.promoProvider = promoProvider;
    }

    @Override
    public final Object get() {
        GetOrderDetailsUseCase orderDetailsUseCase = chatProvider.get();
        GetOrderActionsUseCase orderActionsUseCase = messageProvider.get();
        OrderRepositoryHolder orderRepositoryHolder = profileProvider.get();
        GetAutoOrderPatternDetailsUseCase autoOrderPatternDetailsUseCase = sessionProvider.get();
        RegisterPurchaseUseCase registerPurchaseUseCase = pricingProvider.get();
        RegisterTelteVelUseCase registerTelteVelUseCase = promoProvider.get();
        return new OrderUseCases(orderDetailsUseCase, orderActionsUseCase, orderRepositoryHolder, autoOrderPatternDetailsUseCase, registerPurchaseUseCase, registerTelteVelUseCase);
    }
}
