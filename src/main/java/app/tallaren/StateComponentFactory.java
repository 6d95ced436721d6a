/*
 * Creates a PaymentTypeViewModel from navigation args plus three values that each create call
 * pulls from the providers in StateDependencies, so every view model gets whatever those providers
 * return at that moment.
 */
package app.tallaren;

import app.parcel.PaymentTypeNavArgs;

import app.payment.PaymentActionConsumers;
import app.payment.SetPaymentTypeUseCase;

import app.screen.ScreenDependencies;

public final class StateComponentFactory implements PaymentTypeViewModel.Factory {

    public final StateDependencies dependencies;

    public StateComponentFactory(StateDependencies deps) {
        this.dependencies = deps;
    }

    @Override
    public final PaymentTypeViewModel create(PaymentTypeNavArgs args) {
        ScreenDependencies session = dependencies.sessionSource.get();
        SetPaymentTypeUseCase model = dependencies.modelSource.get();
        PaymentActionConsumers route = dependencies.routeSource.get();
        return new PaymentTypeViewModel(args, session, model, route);
    }
}
