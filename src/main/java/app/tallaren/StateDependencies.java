/*
 * Holds three providers for the payment-type screen: screen dependencies, the set-payment-type use
 * case and payment action consumers. The constructor accepts concrete provider classes and stores
 * them as typed javax.inject providers, which StateComponentFactory reads on each create.
 */
package app.tallaren;

import app.di.component2.ComponentProvider;

import app.payment.PaymentActionConsumers;
import app.payment.PaymentDependencies;
import app.payment.SetPaymentTypeUseCase;
import app.payment.PaymentModule;

import app.screen.ScreenDependencies;

import javax.inject.Provider;

public final class StateDependencies {

    public final Provider<ScreenDependencies> sessionSource;
    public final Provider<SetPaymentTypeUseCase> modelSource;
    public final Provider<PaymentActionConsumers> routeSource;

    public StateDependencies(ComponentProvider.AnalyticsProvider session, PaymentModule model, PaymentDependencies route) {
        this.sessionSource = session;
        this.modelSource = model;
        this.routeSource = route;
    }
}
