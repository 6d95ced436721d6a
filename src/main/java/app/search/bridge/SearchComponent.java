/*
 * Exposes a search screen factory and a set of providers that each fetch one dependency from an
 * AppComponent. The screen factory comes from the appComponent box and is cast on each call. Each
 * nested provider keeps the AppComponent handed to its constructor and asks it again on every
 * get(), so any reuse of instances is up to the component. Fourteen providers pass the value
 * through ApiUtils.checkNotNull before returning it, and eight return it directly.
 */
package app.search.bridge;

import app.analytics.AnalyticsDispatcher;
import app.cart.PendingCartManager;
import app.cart.PendingExpressCartManager;
import app.cart2.CartStore;
import app.location.CityRepository;
import app.screen.ScreenDependencies;
import checks.ApiUtils;
import domain.express.ExpressManager;
import holder.InstanceBox;
import javax.inject.Provider;
import petshop.network.api.AutoOrderApi;
import petshop.network.api.CartApi;
import petshop.network.api.CatalogApi;
import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;
import ru.midabex.app.feature_search.screen.SearchScreen;
import ru.teldevex.roboswag.core.observables.storable.Storable;
import tokens.TokenManager;

// Providers hand out component dependencies; most of them are checked to be non-null first.
public final class SearchComponent implements SearchScreenProvider {
    /**
     * Must be set before screen() is called; a null box makes screen() throw a
     * NullPointerException, and its instance must be a SearchScreen.Factory or the cast fails.
     */
    public InstanceBox appComponent;

    /**
     * Reads the box on every call, so assigning a different appComponent changes what later calls
     * return.
     */
    @Override
    public final SearchScreen.Factory screen() {
        return (SearchScreen.Factory)this.appComponent.instance;
    }

    /**
     * Returns component.crashReporter(), a PendingCartManager, passed through
     * ApiUtils.checkNotNull first, with one call to the component per get().
     */
    public static final class LoggerProvider implements Provider {
        /**
         * Set once in the constructor and used on every get(); a null component makes get() throw
         * a NullPointerException.
         */
        public final AppComponent component;
        public LoggerProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            PendingCartManager instance = this.component.crashReporter();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.favoritesApi(), typed CartApi, after the ApiUtils.checkNotNull call.
     */
    public static final class CacheProvider implements Provider {
        public final AppComponent component;
        public CacheProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            CartApi instance = this.component.favoritesApi();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.productsApi(), typed StockChecker, after the ApiUtils.checkNotNull call.
     */
    public static final class StorageProvider implements Provider {
        public final AppComponent component;
        public StorageProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            StockChecker instance = this.component.productsApi();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.orderApi(), typed AutoOrderApi, after the ApiUtils.checkNotNull call.
     */
    public static final class ApiProvider implements Provider {
        public final AppComponent component;
        public ApiProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            AutoOrderApi instance = this.component.orderApi();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.catalogRemote(), typed CatalogApi, after the ApiUtils.checkNotNull call.
     */
    public static final class NetworkProvider implements Provider {
        public final AppComponent component;
        public NetworkProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            CatalogApi instance = this.component.catalogRemote();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.cacheManager(), typed AnalyticsDispatcher, after the ApiUtils.checkNotNull
     * call.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppComponent component;
        public PreferencesProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            AnalyticsDispatcher instance = this.component.cacheManager();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.dateFormatter(), typed CartStore, after the ApiUtils.checkNotNull call.
     */
    public static final class AnalyticsProvider implements Provider {
        public final AppComponent component;
        public AnalyticsProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            CartStore instance = this.component.dateFormatter();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.preferences() with no checkNotNull step, so whatever the component yields,
     * null included, reaches the caller.
     */
    public static final class DispatcherProvider implements Provider {
        public final AppComponent component;
        public DispatcherProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            return this.component.preferences();
        }
    }

    /**
     * Returns component.errorMapper(), typed ExpressManager, after the ApiUtils.checkNotNull call.
     */
    public static final class DatabaseProvider implements Provider {
        public final AppComponent component;
        public DatabaseProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            ExpressManager instance = this.component.errorMapper();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Passes component.ghostButtonStyle() straight through, with no checkNotNull step.
     */
    public static final class SchedulerProvider implements Provider {
        public final AppComponent component;
        public SchedulerProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            return this.component.ghostButtonStyle();
        }
    }

    /**
     * Passes component.imageLoader() straight through, with no checkNotNull step.
     */
    public static final class HttpClientProvider implements Provider {
        public final AppComponent component;
        public HttpClientProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            return this.component.imageLoader();
        }
    }

    /**
     * Passes component.primaryButtonStyle() straight through, with no checkNotNull step.
     */
    public static final class ClockProvider implements Provider {
        public final AppComponent component;
        public ClockProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            return this.component.primaryButtonStyle();
        }
    }

    /**
     * Returns component.catalogRepositoryApi(), typed OrdersApi, after the ApiUtils.checkNotNull
     * call.
     */
    public static final class ConfigProvider implements Provider {
        public final AppComponent component;
        public ConfigProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            OrdersApi instance = this.component.catalogRepositoryApi();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Passes component.analytics() straight through, with no checkNotNull step.
     */
    public static final class ReporterProvider implements Provider {
        public final AppComponent component;
        public ReporterProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            return this.component.analytics();
        }
    }

    /**
     * Returns component.cartStorage(), typed CityRepository, after the ApiUtils.checkNotNull call.
     */
    public static final class SessionProvider implements Provider {
        public final AppComponent component;
        public SessionProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            CityRepository instance = this.component.cartStorage();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.screenDependencies(), typed ScreenDependencies, after the
     * ApiUtils.checkNotNull call.
     */
    public static final class SettingsProvider implements Provider {
        public final AppComponent component;
        public SettingsProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            ScreenDependencies instance = this.component.screenDependencies();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.navigator(), typed PendingExpressCartManager, after the
     * ApiUtils.checkNotNull call.
     */
    public static final class ResourcesProvider implements Provider {
        public final AppComponent component;
        public ResourcesProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            PendingExpressCartManager instance = this.component.navigator();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.tokenManager() as a plain Object after the ApiUtils.checkNotNull call,
     * since no static type narrows it here.
     */
    public static final class RouterProvider implements Provider {
        public final AppComponent component;
        public RouterProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            Object instance = this.component.tokenManager();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Returns component.settingsStore(), a Storable with three String type arguments, after the
     * ApiUtils.checkNotNull call.
     */
    public static final class ObservableStoreProvider implements Provider {
        public final AppComponent component;
        public ObservableStoreProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            Storable<String, String, String> instance = this.component.settingsStore();
            ApiUtils.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Passes component.tertiaryButtonStyle() straight through, with no checkNotNull step.
     */
    public static final class UrlProvider implements Provider {
        public final AppComponent component;
        public UrlProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            return this.component.tertiaryButtonStyle();
        }
    }

    /**
     * Passes component.secondaryButtonStyle() straight through, with no checkNotNull step.
     */
    public static final class ExecutorProvider implements Provider {
        public final AppComponent component;
        public ExecutorProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            return this.component.secondaryButtonStyle();
        }
    }

    /**
     * Passes component.dangerButtonStyle() straight through, with no checkNotNull step.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent component;
        public ContextProvider(AppComponent component) {
            this.component = component;
        }
        @Override
        public final Object get() {
            return this.component.dangerButtonStyle();
        }
    }

}
