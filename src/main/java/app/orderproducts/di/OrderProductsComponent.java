package app.orderproducts.di;

import B4.E_2;
import app.analytics.AnalyticsDispatcher;
import app.analytics2.EventTypeFilter;
import app.auth.TokenManager;
import app.bank.PurchaseRepositoryProvider;
import app.base.viewmodel.StringResources;
import app.callcenter3.CallCenterProvider;
import app.catalog2.CatalogProvider;
import app.device.StorableModuleProvider;
import app.di.inject.GetLocationInteractor;
import app.di.provider.FilterState;
import app.di4.ServiceOrComponentProvider;
import app.error.ErrorHandler;
import app.location.CityRepository;
import app.network.api.CitySelectionEvents;
import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;
import app.order.payment.OrderPaymentFactory;
import app.profile3.ProfileRepository;
import app.ui.screens.Dependencies;
import app.viewmodel.StoreOwner;
import android.content.Context;
import purchase.PaymentSourceProvider;
import purchase.PurchaseProvider;
import purchase.PurchaseStatusProvider;
import purchaseresult.OrderFormItem;
import purchaseresult.PurchaseResultFragment;
import purchaseresult.PurchaseResultInteractor;
import purchaseresult.PurchaseResultViewModel;

public final class OrderProductsComponent implements OrderProductsInjector {

    public final StringResources stringResources;

    public final OrderProductsDependencies orderProductsDependencies;

    public final n6.a_2 factoryProvider;

    public OrderProductsComponent(StringResources stringResources, OrderProductsDependencies orderProductsDependencies) {
        this.stringResources = stringResources;
        this.orderProductsDependencies = orderProductsDependencies;
        // The graph is built bottom-up, so each provider must be created before any provider that
        // takes it. Providers are only wired here, and dependencies are resolved lazily when get
        // is called.
        ProvideStorageProvider provideStorageProvider = new ProvideStorageProvider(orderProductsDependencies);
        ProvideSessionProvider provideSessionProvider = new ProvideSessionProvider(orderProductsDependencies);
        PurchaseRepositoryProvider purchaseRepositoryProvider = new PurchaseRepositoryProvider(provideStorageProvider, provideSessionProvider);
        ProvideProfileProvider provideProfileProvider = new ProvideProfileProvider(orderProductsDependencies);
        ProvideLoggerProvider provideLoggerProvider = new ProvideLoggerProvider(orderProductsDependencies);
        // The trailing integers on these shared provider classes select which variant each one
        // produces. Changing a number changes what gets built, not just a label.
        PaymentSourceProvider purchaseRepositoryProvider2 = new PaymentSourceProvider(purchaseRepositoryProvider, provideProfileProvider, provideLoggerProvider, 0);
        ProvideNetworkProvider provideNetworkProvider = new ProvideNetworkProvider(orderProductsDependencies);
        PurchaseProvider purchaseProvider = new PurchaseProvider(purchaseRepositoryProvider, 0);
        PurchaseStatusProvider purchaseStatusProvider = new PurchaseStatusProvider(purchaseRepositoryProvider, 0);
        ProvideRouterProvider provideRouterProvider = new ProvideRouterProvider(orderProductsDependencies);
        ProvideContextProvider provideContextProvider = new ProvideContextProvider(orderProductsDependencies);
        // The same PurchaseProvider class with selector 2 is built over the context rather than
        // the purchase repository.
        PurchaseProvider various = new PurchaseProvider(provideContextProvider, 2);
        OrderPaymentFactory storableModuleProvider = new OrderPaymentFactory(provideRouterProvider, provideSessionProvider, various);
        StorableModuleProvider storableModuleProvider2 = new StorableModuleProvider(storableModuleProvider, 3);
        ProvideAnalyticsProvider provideAnalyticsProvider = new ProvideAnalyticsProvider(orderProductsDependencies);
        ProvideConfigProvider provideConfigProvider = new ProvideConfigProvider(orderProductsDependencies);
        CatalogProvider catalogProvider = new CatalogProvider(provideConfigProvider, provideRouterProvider, provideSessionProvider, 1);
        ServiceOrComponentProvider discountsInteractor = new ServiceOrComponentProvider(provideAnalyticsProvider, catalogProvider);
        CallCenterProvider callCenterProvider = new CallCenterProvider(discountsInteractor);
        ProvideResourcesProvider provideResourcesProvider = new ProvideResourcesProvider(orderProductsDependencies);
        ProvideFeatureFlagsProvider provideFeatureFlagsProvider = new ProvideFeatureFlagsProvider(orderProductsDependencies);
        PurchaseResultInteractor purchaseResultInteractor = new PurchaseResultInteractor(purchaseRepositoryProvider2, provideNetworkProvider, purchaseProvider, purchaseStatusProvider, storableModuleProvider2, callCenterProvider, provideResourcesProvider, provideFeatureFlagsProvider);
        // The view-model factory is wrapped once, so getFactory always hands back the same
        // instance.
        this.factoryProvider = n6.a_2.a(new OrderFormItem(purchaseResultInteractor));
    }

    @Override
    public final void bindView(PurchaseResultFragment purchaseResultFragment) {
        // Only null-checks. The fragment receives no fields from this method.
        this.stringResources.getClass();
        purchaseResultFragment.getClass();
    }

    @Override
    public final PurchaseResultViewModel.Factory getFactory() {
        return (PurchaseResultViewModel.Factory) this.factoryProvider.b;
    }

    @Override
    public final void inject(Dependencies dependencies) {
        // Each required dependency is null-checked before it is assigned, so a missing one fails
        // here rather than later inside the screen. The settings, phone, city and user preference
        // values are assigned without that check.
        OrderProductsDependencies orderProductsDependencies = this.orderProductsDependencies;
        Context context = orderProductsDependencies.getContext();
        E_2.c(context);
        dependencies.context = context;
        CityRepository cityRepository = orderProductsDependencies.getCityRepository();
        E_2.c(cityRepository);
        StockChecker stockChecker = orderProductsDependencies.getStockChecker();
        E_2.c(stockChecker);
        OrdersApi ordersApi = orderProductsDependencies.getOrdersApi();
        E_2.c(ordersApi);
        TokenManager tokenManager = orderProductsDependencies.getTokenManager();
        E_2.c(tokenManager);
        // A fresh ProfileRepository is built for every inject call and is not shared with the
        // provider graph above.
        ProfileRepository profileRepository = new ProfileRepository(stockChecker, ordersApi, tokenManager);
        dependencies.sessionStore = new GetLocationInteractor(cityRepository, profileRepository);
        dependencies.settingsStore = orderProductsDependencies.getSettingsStore();
        ErrorHandler errorHandler = orderProductsDependencies.getErrorHandler();
        E_2.c(errorHandler);
        dependencies.tokenProvider = errorHandler;
        StoreOwner storeOwner = orderProductsDependencies.getStoreOwner();
        E_2.c(storeOwner);
        dependencies.pushTokenProvider = storeOwner;
        // The city repository is fetched and checked again here but the result is not stored. Only
        // the check has an effect.
        CityRepository cityRepository2 = orderProductsDependencies.getCityRepository();
        E_2.c(cityRepository2);
        dependencies.phoneNumberPreference = orderProductsDependencies.getPhoneNumberPreference();
        dependencies.cityRepository = orderProductsDependencies.getCityRepositoryProvider();
        dependencies.userPreference = orderProductsDependencies.getUserPreference();
        CityRepository cityRepository3 = orderProductsDependencies.getCityRepository();
        E_2.c(cityRepository3);
        dependencies.isCityStatusPreference = orderProductsDependencies.getIsCityStatusPreference();
        // Checked for null only. The city status source is never assigned.
        E_2.c(orderProductsDependencies.getCityStatusSource());
        EventTypeFilter eventTypeFilter = orderProductsDependencies.getCurrentScreenParameterProvider();
        E_2.c(eventTypeFilter);
        dependencies.currentScreenParameterProvider = eventTypeFilter;
        AnalyticsDispatcher analyticsDispatcher = orderProductsDependencies.getAnalyticsDispatcher();
        E_2.c(analyticsDispatcher);
        dependencies.analytics = analyticsDispatcher;
    }

    /**
     * This provider returns the city repository, not an analytics object. Its name does not match
     * what get returns.
     */
    public static final class ProvideAnalyticsProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideAnalyticsProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            // Null-checked on every get, so a missing repository fails at resolution time.
            CityRepository cityRepositoryProvider = this.dependencies.getCityRepository();
            E_2.c(cityRepositoryProvider);
            return cityRepositoryProvider;
        }
    }

    /**
     * This provider returns the stock checker, not a config object.
     */
    public static final class ProvideConfigProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideConfigProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            StockChecker stockCheckProvider = this.dependencies.getStockChecker();
            E_2.c(stockCheckProvider);
            return stockCheckProvider;
        }
    }

    public static final class ProvideContextProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideContextProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            Context contextProvider = this.dependencies.getContext();
            E_2.c(contextProvider);
            return contextProvider;
        }
    }

    /**
     * This provider returns the analytics dispatcher, not feature flags.
     */
    public static final class ProvideFeatureFlagsProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideFeatureFlagsProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            AnalyticsDispatcher analyticsDispatcherProvider = this.dependencies.getAnalyticsDispatcher();
            E_2.c(analyticsDispatcherProvider);
            return analyticsDispatcherProvider;
        }
    }

    /**
     * Returns the logger with no null check, unlike the sibling providers, so a null value passes
     * straight through.
     */
    public static final class ProvideLoggerProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideLoggerProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            return this.dependencies.getLogger();
        }
    }

    /**
     * Returns the network dependency without a null check.
     */
    public static final class ProvideNetworkProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideNetworkProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            return this.dependencies.getNetwork();
        }
    }

    /**
     * Returns the filter state, checked for null.
     */
    public static final class ProvideProfileProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideProfileProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            FilterState profileProvider = this.dependencies.getFilterState();
            E_2.c(profileProvider);
            return profileProvider;
        }
    }

    /**
     * Returns the resources without a null check.
     */
    public static final class ProvideResourcesProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideResourcesProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            return this.dependencies.getResources();
        }
    }

    /**
     * This provider returns the orders API, not a router.
     */
    public static final class ProvideRouterProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideRouterProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApiProvider = this.dependencies.getOrdersApi();
            E_2.c(ordersApiProvider);
            return ordersApiProvider;
        }
    }

    /**
     * Returns the token manager, checked for null on every call.
     */
    public static final class ProvideSessionProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideSessionProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            TokenManager tokenManagerProvider = this.dependencies.getTokenManager();
            E_2.c(tokenManagerProvider);
            return tokenManagerProvider;
        }
    }

    /**
     * This provider returns the city selection events, not storage.
     */
    public static final class ProvideStorageProvider implements z7.b_2 {

        public final OrderProductsDependencies dependencies;

        public ProvideStorageProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            CitySelectionEvents citySelectionEventsProvider = this.dependencies.getCitySelectionEvents();
            E_2.c(citySelectionEventsProvider);
            return citySelectionEventsProvider;
        }
    }
}
