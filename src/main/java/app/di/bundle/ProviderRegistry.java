/*
 * Bundles six dependency providers so they can be passed around as one object; the constructor
 * takes concrete provider classes and stores each as a plain javax.inject Provider of its result
 * type.
 */
package app.di.bundle;

import app.di4.ServiceOrComponentProvider;
import app.login.LoginComponent;
import app.placemark.ContextStringProvider;
import app.placemark.ContextStringProviderFactory;
import app.products.state.ServiceProvider;
import app.screen.ScreenDependencies;
import auth.login.DelegatingProvider;
import auth.login.LoginFlowHolder;
import javax.inject.Provider;
import search.SearchRepository;
import storage.ValueStore;
import tracking.AnalyticsTracker;

public final class ProviderRegistry {
    public final Provider<ScreenDependencies> screenDependenciesProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<SearchRepository> searchProvider;
    public final Provider<LoginFlowHolder> filterProvider;
    public final Provider<ValueStore<String>> categoryProvider;
    public final Provider<ContextStringProvider> taskProvider;

    /**
     * Only stores references: no get() is called here, so nothing is built until a consumer asks a
     * field for its value, and null arguments are kept as given. The fields are final, so the set
     * of providers is fixed once constructed.
     */
    public ProviderRegistry(LoginComponent.ScreenDependenciesProvider screenDependenciesProvider, ServiceOrComponentProvider analyticsProvider, ServiceProvider searchProvider, DelegatingProvider filterProvider, LoginComponent.ValueStoreProvider categoryProvider, ContextStringProviderFactory taskProvider) {
        this.screenDependenciesProvider = screenDependenciesProvider;
        this.analyticsProvider = analyticsProvider;
        this.searchProvider = searchProvider;
        this.filterProvider = filterProvider;
        this.categoryProvider = categoryProvider;
        this.taskProvider = taskProvider;
    }
}
