/*
 * Builds a DeliveryPeriodViewModel for a given CheckoutState by taking one value from each
 * provider in ComponentDependencies.
 */
package app.calendar;

import android.content.Context;

import app.error.ErrorHandler;
import app.di.providers3.DialogLauncher;
import app.cart.usecases.GetPreviouslyScheduleUseCase;
import actionhandler.EventSource;
import actionhandler.EventSink;

public final class ComponentFactory implements DeliveryPeriodViewModel.Factory {
    public final ComponentDependencies dependencies;

    public ComponentFactory(ComponentDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final DeliveryPeriodViewModel create(CheckoutState checkoutState) {
        ComponentDependencies componentDependencies = this.dependencies;
        // Each get() result is cast to the parameter at the same position, so the field order in
        // ComponentDependencies must match this argument order; a mismatch fails at run time with
        // ClassCastException.
        return new DeliveryPeriodViewModel(checkoutState, (ErrorHandler) componentDependencies.clientProvider.get(), (Context) componentDependencies.repositoryProvider.get(), (DialogLauncher) componentDependencies.cacheProvider.get(), (GetPreviouslyScheduleUseCase) componentDependencies.dispatcherProvider.get(), (EventSource) componentDependencies.settingsProvider.get(), (EventSink) componentDependencies.analyticsProvider.get());
    }
}
