package app.tallaren;

import app.di.component2.PaymentTypeComponent;

import app.payment.PaymentActionConsumers;
import app.payment.PaymentActionConsumersProvider;
import app.payment.SetPaymentTypeUseCase;
import app.payment.SetPaymentTypeUseCaseProvider;

import app.screen.ScreenDependencies;

import javax.inject.Provider;

/**
 * Holds the three providers that StateComponentFactory reads each time it creates a view model.
 */
public final class StateDependencies {

    public final Provider<ScreenDependencies> sessionSource;
    public final Provider<SetPaymentTypeUseCase> modelSource;
    public final Provider<PaymentActionConsumers> routeSource;

    /**
     * Parameters are stored as plain Provider fields, so any provider of the same types could be
     * used here.
     */
    public StateDependencies(PaymentTypeComponent.ComponentProvider session, SetPaymentTypeUseCaseProvider model, PaymentActionConsumersProvider route) {
        this.sessionSource = session;
        this.modelSource = model;
        this.routeSource = route;
    }
}
