/*
 * Builds the dependency graph for the add-to-cart dialog from one FeatureDependencies object and
 * hands out the resulting view-model factory. The constructor wraps featureDeps in small Provider
 * classes, each reading one getter when asked, feeds them into the cart, catalog and add-to-cart
 * provider objects, and keeps the final result in stateHolder. dispatch and getViewState are the
 * ActionHandler entry points; getViewState only reads what the constructor stored, so construction
 * must finish before it is called.
 */
package app.dependencies;

import preconditions.ApiUtils;

import token.TokenManager;

import cartrepo.CartRepositoryProvider;

import addtocart.AddToCartDialogFragment;
import addtocart.AddToCartFactoryProvider;
import addtocart.AddToCartViewModel;
import addtocart.OrderFormItem;

import app.base.viewmodel.StringResources;
import app.cart.PendingCartManager;
import app.cart2.CartStore;
import app.cart5.CartProviderModule;
import app.cart5.DependencyProvider;
import app.catalog2.CatalogProvider;
import app.di4.ServiceOrComponentProvider;
import app.location.CityRepository;
import app.screen.ScreenDependencies;

import scoping.ContextProvider;

import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;

import javax.inject.Provider;

public final class ScreenComponent implements ActionHandler {

    /**
     * Used only by dispatch, which checks it for null and does nothing else with it.
     */
    public final StringResources scope;
    /**
     * Built once in the constructor; getViewState reads its provider field on each call.
     */
    public final ContextProvider stateHolder;

    /**
     * Objects are created in dependency order because each is passed into a later constructor; for
     * instance storage, network, resolver and logger must exist before the DependencyProvider that
     * takes them. The nested providers only store featureDeps here, so their getters on
     * featureDeps run when get is called.
     */
    public ScreenComponent(StringResources scope, FeatureDependencies featureDeps) {
        this.scope = scope;
        ConfigProvider config = new ConfigProvider(featureDeps);
        StorageProvider storage = new StorageProvider(featureDeps);
        NetworkProvider network = new NetworkProvider(featureDeps);
        CartRepositoryProvider cartRepo = new CartRepositoryProvider(storage, network, 0);
        ResolverProvider resolver = new ResolverProvider(featureDeps);
        LoggerProvider logger = new LoggerProvider(featureDeps);
        // cartModule and cartRepo receive the same storage and network providers, so both read the
        // same FeatureDependencies getters.
        CartProviderModule cartModule = new CartProviderModule(new DependencyProvider(storage, network, resolver, logger));
        AnalyticsProvider analytics = new AnalyticsProvider(featureDeps);
        RouterProvider router = new RouterProvider(featureDeps);
        RepositoryProvider repo = new RepositoryProvider(featureDeps);
        ClockProvider clock = new ClockProvider(featureDeps);
        ServiceOrComponentProvider catalogDeps = new ServiceOrComponentProvider(
                analytics, new CatalogProvider(router, repo, clock, 1));
        SessionProvider session = new SessionProvider(featureDeps);
        ApiProvider api = new ApiProvider(featureDeps);
        AddToCartFactoryProvider factory = new AddToCartFactoryProvider(
                config, cartRepo, cartModule, catalogDeps, api, session, logger);
        // The add-to-cart factory provider is wrapped in an OrderFormItem and then in a
        // ContextProvider; getViewState later reads this holder back.
        this.stateHolder = ContextProvider.of(new OrderFormItem(factory));
    }

    /**
     * Injects nothing into the fragment: calling getClass on scope and on fragment throws
     * NullPointerException if either is null, and that check is the whole effect.
     */
    @Override
    public final void dispatch(AddToCartDialogFragment fragment) {
        StringResources scope = this.scope;
        scope.getClass();
        fragment.getClass();
    }

    /**
     * Returns the object stored in stateHolder.provider cast to AddToCartViewModel.Factory; any
     * other kind of object there throws ClassCastException.
     */
    @Override
    public final AddToCartViewModel.Factory getViewState() {
        return (AddToCartViewModel.Factory) stateHolder.provider;
    }

    /**
     * Returns featureDeps.getConfig() on every get call, with no null check; it is the api input
     * of the add-to-cart factory provider.
     */
    public static final class ApiProvider implements Provider {

        public final FeatureDependencies component;

        public ApiProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            return component.getConfig();
        }
    }

    /**
     * Supplies the CityRepository from featureDeps.getStorage(), passed through
     * ApiUtils.checkNotNull; it is the first input of the catalog ServiceOrComponentProvider.
     */
    public static final class AnalyticsProvider implements Provider {

        public final FeatureDependencies component;

        public AnalyticsProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            CityRepository repository = component.getStorage();
            ApiUtils.checkNotNull(repository);
            return repository;
        }
    }

    /**
     * Supplies the TokenManager from featureDeps.getAnalytics(), passed through
     * ApiUtils.checkNotNull; the constructor gives it to CatalogProvider as its third input.
     */
    public static final class ClockProvider implements Provider {

        public final FeatureDependencies component;

        public ClockProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            TokenManager tokenManager = component.getAnalytics();
            ApiUtils.checkNotNull(tokenManager);
            return tokenManager;
        }
    }

    /**
     * Supplies the ScreenDependencies from featureDeps.getScreenDependencies(), passed through
     * ApiUtils.checkNotNull; it is the first input of AddToCartFactoryProvider.
     */
    public static final class ConfigProvider implements Provider {

        public final FeatureDependencies component;

        public ConfigProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            ScreenDependencies dependencies = component.getScreenDependencies();
            ApiUtils.checkNotNull(dependencies);
            return dependencies;
        }
    }

    /**
     * Returns featureDeps.getLogger() with no null check; the DependencyProvider and the
     * add-to-cart factory provider share it.
     */
    public static final class LoggerProvider implements Provider {

        public final FeatureDependencies component;

        public LoggerProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            return component.getLogger();
        }
    }

    /**
     * Supplies the CartStore from featureDeps.getFeatureFlags(), passed through
     * ApiUtils.checkNotNull; it is the network input of both cart providers.
     */
    public static final class NetworkProvider implements Provider {

        public final FeatureDependencies component;

        public NetworkProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            CartStore store = component.getFeatureFlags();
            ApiUtils.checkNotNull(store);
            return store;
        }
    }

    /**
     * Supplies the OrdersApi from featureDeps.getRouter(), passed through ApiUtils.checkNotNull,
     * as the second input of CatalogProvider.
     */
    public static final class RepositoryProvider implements Provider {

        public final FeatureDependencies component;

        public RepositoryProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApi = component.getRouter();
            ApiUtils.checkNotNull(ordersApi);
            return ordersApi;
        }
    }

    /**
     * Supplies the PendingCartManager from featureDeps.getDispatchers(), passed through
     * ApiUtils.checkNotNull, as the resolver input of DependencyProvider.
     */
    public static final class ResolverProvider implements Provider {

        public final FeatureDependencies component;

        public ResolverProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            PendingCartManager manager = component.getDispatchers();
            ApiUtils.checkNotNull(manager);
            return manager;
        }
    }

    /**
     * Supplies the StockChecker from featureDeps.getNetwork(), passed through
     * ApiUtils.checkNotNull, as the first input of CatalogProvider.
     */
    public static final class RouterProvider implements Provider {

        public final FeatureDependencies component;

        public RouterProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            StockChecker checker = component.getNetwork();
            ApiUtils.checkNotNull(checker);
            return checker;
        }
    }

    /**
     * Returns featureDeps.getSettings() with no null check, as the session input of the
     * add-to-cart factory provider.
     */
    public static final class SessionProvider implements Provider {

        public final FeatureDependencies component;

        public SessionProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            return component.getSettings();
        }
    }

    /**
     * Returns featureDeps.getCrashReporter() with no null check; the constructor uses it as the
     * storage input of both cart providers.
     */
    public static final class StorageProvider implements Provider {

        public final FeatureDependencies component;

        public StorageProvider(FeatureDependencies featureDeps) {
            this.component = featureDeps;
        }

        @Override
        public final Object get() {
            return component.getCrashReporter();
        }
    }
}
