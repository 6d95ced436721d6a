/*
 * Assembles an OrderUseCases object from five providers: order details, order actions, the two
 * register use cases and a location interactor. The constructor takes concrete provider classes
 * and keeps them as typed javax.inject providers. Each get call asks all five for a value and
 * builds a new OrderUseCases from them.
 */
package app.factory;

import app.device.ContextModuleProvider;
import app.device.StorableModuleProvider;

import app.di.inject.GetLocationInteractor;

import app.di4.ServiceOrComponentProvider;

import app.order.usecase.GetOrderActionsUseCase;
import app.order.usecase.GetOrderDetailsUseCase;

import purchase.RegisterTelteVelUseCase;
import purchase.RegisterTelteVelUseCaseProvider;
import purchase.RegisterPurchaseUseCase;
import purchase.RegisterPurchaseUseCaseProvider;

import javax.inject.Provider;

public final class ScreenProviderFactory implements Provider {

    public final Provider<GetOrderDetailsUseCase> sessionProvider;
    public final Provider<GetOrderActionsUseCase> infoProvider;
    public final Provider<RegisterTelteVelUseCase> eventsProvider;
    public final Provider<RegisterPurchaseUseCase> dispatchersProvider;
    public final Provider<GetLocationInteractor> zoneProvider;

    public ScreenProviderFactory(ContextModuleProvider sessionProvider, StorableModuleProvider infoProvider, RegisterTelteVelUseCaseProvider eventsProvider, RegisterPurchaseUseCaseProvider dispatchersProvider, ServiceOrComponentProvider zoneProvider) {
        this.sessionProvider = sessionProvider;
        this.infoProvider = infoProvider;
        this.eventsProvider = eventsProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.zoneProvider = zoneProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried in the argument order of the OrderUseCases constructor;
        // whether each returns a fresh or shared instance depends on that provider, but the
        // OrderUseCases is new on every get.
        GetOrderDetailsUseCase sessionProvider = this.sessionProvider.get();
        GetOrderActionsUseCase infoProvider = this.infoProvider.get();
        RegisterTelteVelUseCase eventsProvider = this.eventsProvider.get();
        RegisterPurchaseUseCase dispatchersProvider = this.dispatchersProvider.get();
        GetLocationInteractor zoneProvider = this.zoneProvider.get();
        return new OrderUseCases(sessionProvider, infoProvider, eventsProvider, dispatchersProvider, zoneProvider);
    }
}
