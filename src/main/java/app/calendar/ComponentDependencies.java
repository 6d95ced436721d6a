/*
 * Holds six z7.b_2 values that ComponentFactory reads with get() and casts, in field order, to the
 * dependencies of a DeliveryPeriodViewModel. Two constructors fill the same fields from different
 * argument sets, so what a field holds depends on the constructor used, not on its name.
 */
package app.calendar;

import orderform2.BundleFactory;
import orderform2.VariantFactory;
import orderform2.FeedBundleFactory;

import app.di8.AppComponentImpl;
import app.cart5.AnalyticsProvider;
import app.di.providers3.DefaultFactoryProvider;
import feature.recipient.domain.DispatcherProvider;

public final class ComponentDependencies {
    public final z7.b_2 clientProvider;
    public final z7.b_2 repositoryProvider;
    public final z7.b_2 cacheProvider;
    public final z7.b_2 dispatcherProvider;
    public final z7.b_2 settingsProvider;
    public final z7.b_2 analyticsProvider;

    /**
     * Stores the six arguments in parameter order; each parameter type must be assignable to
     * z7.b_2 for these assignments to compile.
     */
    public ComponentDependencies(BundleFactory bundleFactory, VariantFactory variantFactory, FeedBundleFactory feedBundleFactory, AppComponentImpl.DatabaseProvider databaseProvider, AppComponentImpl.ImageCacheProvider imageCacheProvider, AnalyticsProvider analyticsProvider) {
        this.clientProvider = bundleFactory;
        this.repositoryProvider = variantFactory;
        this.cacheProvider = feedBundleFactory;
        this.dispatcherProvider = databaseProvider;
        this.settingsProvider = imageCacheProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public ComponentDependencies(AppComponentImpl.ApiClientProvider apiClientProvider, AppComponentImpl.ContextProvider contextProvider, DispatcherProvider dispatcherProvider, AppComponentImpl.ResourceProvider resourceProvider, AppComponentImpl.CheckoutProvider checkoutProvider) {
        // This constructor takes only five arguments, so the third slot is filled with the
        // DefaultFactoryProvider.Holder.INSTANCE value.
        DefaultFactoryProvider defaultFactoryProvider = DefaultFactoryProvider.Holder.INSTANCE;
        this.clientProvider = apiClientProvider;
        this.repositoryProvider = contextProvider;
        this.cacheProvider = defaultFactoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = resourceProvider;
        this.analyticsProvider = checkoutProvider;
    }
}
