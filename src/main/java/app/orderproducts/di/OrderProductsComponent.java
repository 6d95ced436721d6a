/*
 * Wires the purchase-result screen from one OrderProductsDependencies object in two ways. The
 * constructor builds a chain of providers, where each nested Provide…Provider reads one value from
 * the dependencies on every get call. It passes the provider objects themselves to the repository,
 * payment, purchase and module providers, and the chain ends in a PurchaseResultInteractor wrapped
 * in an OrderFormItem that is held for the component's life. getFactory hands out that held object
 * as the view-model factory, while inject reads values directly and writes them into a
 * Dependencies object, rejecting nulls through Dagger's Preconditions.
 */
package app.orderproducts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import holder.InstanceHolder;
import api.PurchaseApi;
import app.analytics.AnalyticsDispatcher;
import app.analytics2.EventTypeFilter;
import auth.TokenManager;
import app.bank.PurchaseRepositoryProvider;
import app.base.viewmodel.StringResources;
// left out (declared nowhere; only the pending call-center lines below build it): import app.callcenter3.CallCenterProvider;
// left out (declared nowhere; only the pending call-center lines below build it): import app.catalog2.CatalogProvider;
import app.device.StorableModuleProvider;
import app.di.inject.GetLocationInteractor;
import app.di.provider.FilterState;
import app.di4.ServiceOrComponentProvider;
import app.error.ErrorHandler;
import app.location.CityRepository;
import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;
import app.order.payment.OrderPaymentModule;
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

    /**
     * Kept so that inject can read from it after construction; each provider built in the
     * constructor holds this same reference.
     */
    public final OrderProductsDependencies orderProductsDependencies;

    /**
     * Set once in the constructor. getFactory casts its value on every call, so all callers get
     * the same object.
     */
    public final InstanceHolder factoryProvider;

    public OrderProductsComponent(StringResources stringResources, OrderProductsDependencies orderProductsDependencies) {
        this.stringResources = stringResources;
        this.orderProductsDependencies = orderProductsDependencies;
        // Both of these feed PurchaseRepositoryProvider: the first supplies the PurchaseApi and
        // the second the TokenManager. The session provider is also reused below for
        // OrderPaymentModule.
        ProvideStorageProvider provideStorageProvider = new ProvideStorageProvider(orderProductsDependencies);
        ProvideSessionProvider provideSessionProvider = new ProvideSessionProvider(orderProductsDependencies);
        PurchaseRepositoryProvider purchaseRepositoryProvider = new PurchaseRepositoryProvider(provideStorageProvider, provideSessionProvider);
        ProvideProfileProvider provideProfileProvider = new ProvideProfileProvider(orderProductsDependencies);
        ProvideLoggerProvider provideLoggerProvider = new ProvideLoggerProvider(orderProductsDependencies);
        // Combines the repository provider with the FilterState provider and the logger provider,
        // whose get returns getLogger without a null check.
        PaymentSourceProvider purchaseRepositoryProvider2 = new PaymentSourceProvider(purchaseRepositoryProvider, provideProfileProvider, provideLoggerProvider, 0);
        ProvideNetworkProvider provideNetworkProvider = new ProvideNetworkProvider(orderProductsDependencies);
        // PurchaseProvider and PurchaseStatusProvider both wrap the same
        // PurchaseRepositoryProvider instance as the payment source provider does, so the
        // interactor reaches one repository provider through three routes.
        PurchaseProvider purchaseProvider = new PurchaseProvider(purchaseRepositoryProvider, 0);
        PurchaseStatusProvider purchaseStatusProvider = new PurchaseStatusProvider(purchaseRepositoryProvider, 0);
        ProvideRouterProvider provideRouterProvider = new ProvideRouterProvider(orderProductsDependencies);
        ProvideContextProvider provideContextProvider = new ProvideContextProvider(orderProductsDependencies);
        // The same PurchaseProvider class is built here around the Context provider with 2,
        // instead of around the repository with 0. This second instance goes only into
        // OrderPaymentModule.
        PurchaseProvider various = new PurchaseProvider(provideContextProvider, 2);
        // OrderPaymentModule takes the OrdersApi provider (held in the router variable), the
        // TokenManager provider and the Context-based provider; StorableModuleProvider then wraps
        // it.
        OrderPaymentModule storableModuleProvider = new OrderPaymentModule(provideRouterProvider, provideSessionProvider, various);
        StorableModuleProvider storableModuleProvider2 = new StorableModuleProvider(storableModuleProvider, 3);
        ProvideAnalyticsProvider provideAnalyticsProvider = new ProvideAnalyticsProvider(orderProductsDependencies);
        ProvideConfigProvider provideConfigProvider = new ProvideConfigProvider(orderProductsDependencies);
        // left out (the built view model takes no call-center manager, its parameter is pending support; CatalogProvider, CallCenterProvider declared nowhere): CatalogProvider catalogProvider = new CatalogProvider(provideConfigProvider, provideRouterProvider, provideSessionProvider, 1);
        // left out: ServiceOrComponentProvider discountsInteractor = new ServiceOrComponentProvider(provideAnalyticsProvider, catalogProvider);
        // left out: CallCenterProvider callCenterProvider = new CallCenterProvider(discountsInteractor);
        ProvideResourcesProvider provideResourcesProvider = new ProvideResourcesProvider(orderProductsDependencies);
        // Resources come from getResources with no null check, while this provider returns the
        // AnalyticsDispatcher after a check; both go straight into the interactor.
        ProvideFeatureFlagsProvider provideFeatureFlagsProvider = new ProvideFeatureFlagsProvider(orderProductsDependencies);
        // left out (callCenterProvider pending above): PurchaseResultInteractor purchaseResultInteractor = new PurchaseResultInteractor(purchaseRepositoryProvider2, provideNetworkProvider, purchaseProvider, purchaseStatusProvider, storableModuleProvider2, callCenterProvider, provideResourcesProvider, provideFeatureFlagsProvider);
        PurchaseResultInteractor purchaseResultInteractor = new PurchaseResultInteractor(purchaseRepositoryProvider2, provideNetworkProvider, purchaseProvider, purchaseStatusProvider, storableModuleProvider2, provideResourcesProvider, provideFeatureFlagsProvider);
        // The interactor receives seven providers in a fixed order: payment source, network,
        // purchase, purchase status, stored module, resources and the AnalyticsDispatcher
        // provider. The OrderFormItem wrapping it is what getFactory returns, so it must be a
        // PurchaseResultViewModel.Factory or each getFactory call throws ClassCastException.
        this.factoryProvider = InstanceHolder.of(new OrderFormItem(purchaseResultInteractor));
    }

    /**
     * Sets nothing on the fragment. The two getClass calls only make a null string resources field
     * or a null fragment throw NullPointerException.
     */
    @Override
    public final void bindView(PurchaseResultFragment purchaseResultFragment) {
        this.stringResources.getClass();
        purchaseResultFragment.getClass();
    }

    /**
     * Returns the one object built in the constructor, so repeated calls share one factory.
     */
    @Override
    public final PurchaseResultViewModel.Factory getFactory() {
        return (PurchaseResultViewModel.Factory) this.factoryProvider.value;
    }

    /**
     * Fills the fields of dependencies one by one in the order below. Each checked getter throws
     * NullPointerException on null, and fields set before that point stay set, so a failure leaves
     * dependencies partly filled. settingsStore, phoneNumberPreference, cityListPreference and
     * isCityStatusPreference are copied without a check, so a null there is stored as is.
     */
    @Override
    public final void inject(Dependencies dependencies) {
        OrderProductsDependencies orderProductsDependencies = this.orderProductsDependencies;
        Context context = orderProductsDependencies.getContext();
        Preconditions.checkNotNullFromComponent(context);
        dependencies.context = context;
        CityRepository cityRepository = orderProductsDependencies.getCityRepository();
        Preconditions.checkNotNullFromComponent(cityRepository);
        StockChecker stockChecker = orderProductsDependencies.getStockChecker();
        Preconditions.checkNotNullFromComponent(stockChecker);
        OrdersApi ordersApi = orderProductsDependencies.getOrdersApi();
        Preconditions.checkNotNullFromComponent(ordersApi);
        TokenManager tokenManager = orderProductsDependencies.getTokenManager();
        Preconditions.checkNotNullFromComponent(tokenManager);
        // A new ProfileRepository and GetLocationInteractor are built on every inject call. They
        // combine the stock checker, orders API and token manager with the city repository, and
        // the result is stored in sessionStore.
        ProfileRepository profileRepository = new ProfileRepository(stockChecker, ordersApi, tokenManager);
        dependencies.sessionStore = new GetLocationInteractor(cityRepository, profileRepository);
        dependencies.settingsStore = orderProductsDependencies.getSettingsStore();
        ErrorHandler errorHandler = orderProductsDependencies.getErrorHandler();
        Preconditions.checkNotNullFromComponent(errorHandler);
        // The ErrorHandler is what fills tokenProvider, and further down the StoreOwner fills
        // pushTokenProvider.
        dependencies.tokenProvider = errorHandler;
        StoreOwner storeOwner = orderProductsDependencies.getStoreOwner();
        Preconditions.checkNotNullFromComponent(storeOwner);
        dependencies.pushTokenProvider = storeOwner;
        CityRepository cityRepository2 = orderProductsDependencies.getCityRepository();
        Preconditions.checkNotNullFromComponent(cityRepository2);
        dependencies.phoneNumberPreference = orderProductsDependencies.getPhoneNumberPreference();
        // left out (location: Dependencies.cityRepository pending addresses and stores): dependencies.cityRepository = orderProductsDependencies.getCityRepositoryProvider();
        // mended: userPreference is the built Dependencies' cityListPreference (the city selection's results)
        dependencies.cityListPreference = orderProductsDependencies.getUserPreference();
        CityRepository cityRepository3 = orderProductsDependencies.getCityRepository();
        Preconditions.checkNotNullFromComponent(cityRepository3);
        dependencies.isCityStatusPreference = orderProductsDependencies.getIsCityStatusPreference();
        // Checked for null only. The city status source is never assigned.
        // left out (declared nowhere: the built Dependencies has no field for it; the value is only checked): Preconditions.checkNotNullFromComponent(orderProductsDependencies.getCityStatusSource());
        EventTypeFilter eventTypeFilter = orderProductsDependencies.getCurrentScreenParameterProvider();
        Preconditions.checkNotNullFromComponent(eventTypeFilter);
        dependencies.currentScreenParameterProvider = eventTypeFilter;
        AnalyticsDispatcher analyticsDispatcher = orderProductsDependencies.getAnalyticsDispatcher();
        Preconditions.checkNotNullFromComponent(analyticsDispatcher);
        // The analytics dispatcher is the last field written, so it stays unset if any earlier
        // check throws.
        dependencies.analytics = analyticsDispatcher;
    }

    /**
     * get calls getCityRepository on every call and returns that CityRepository, throwing
     * NullPointerException if it is null; nothing is cached between calls.
     */
    public static final class ProvideAnalyticsProvider implements Provider {

        public final OrderProductsDependencies dependencies;

        public ProvideAnalyticsProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            CityRepository cityRepositoryProvider = this.dependencies.getCityRepository();
            Preconditions.checkNotNullFromComponent(cityRepositoryProvider);
            return cityRepositoryProvider;
        }
    }

    /**
     * get returns the StockChecker from getStockChecker, checked for null on each call.
     */
    public static final class ProvideConfigProvider implements Provider {

        public final OrderProductsDependencies dependencies;

        public ProvideConfigProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            StockChecker stockCheckProvider = this.dependencies.getStockChecker();
            Preconditions.checkNotNullFromComponent(stockCheckProvider);
            return stockCheckProvider;
        }
    }

    /**
     * get returns the Android Context from getContext each time, after a null check. The
     * PurchaseProvider built with 2 is its only consumer.
     */
    public static final class ProvideContextProvider implements Provider {

        public final OrderProductsDependencies dependencies;

        public ProvideContextProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            Context contextProvider = this.dependencies.getContext();
            Preconditions.checkNotNullFromComponent(contextProvider);
            return contextProvider;
        }
    }

    /**
     * get returns the AnalyticsDispatcher from getAnalyticsDispatcher, checked for null on every
     * call.
     */
    public static final class ProvideFeatureFlagsProvider implements Provider {

        public final OrderProductsDependencies dependencies;

        public ProvideFeatureFlagsProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            AnalyticsDispatcher analyticsDispatcherProvider = this.dependencies.getAnalyticsDispatcher();
            Preconditions.checkNotNullFromComponent(analyticsDispatcherProvider);
            return analyticsDispatcherProvider;
        }
    }

    /**
     * Unlike most providers here, get returns getLogger unchecked, so a null logger reaches
     * PaymentSourceProvider.
     */
    public static final class ProvideLoggerProvider implements Provider {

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
     * get returns getNetwork with no null check; the interactor is its only consumer.
     */
    public static final class ProvideNetworkProvider implements Provider {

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
     * get returns the FilterState from getFilterState after a null check; only
     * PaymentSourceProvider uses it.
     */
    public static final class ProvideProfileProvider implements Provider {

        public final OrderProductsDependencies dependencies;

        public ProvideProfileProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            FilterState profileProvider = this.dependencies.getFilterState();
            Preconditions.checkNotNullFromComponent(profileProvider);
            return profileProvider;
        }
    }

    /**
     * get passes getResources through with no null check.
     */
    public static final class ProvideResourcesProvider implements Provider {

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
     * get returns the OrdersApi from getOrdersApi after a null check; OrderPaymentModule is its
     * only consumer.
     */
    public static final class ProvideRouterProvider implements Provider {

        public final OrderProductsDependencies dependencies;

        public ProvideRouterProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApiProvider = this.dependencies.getOrdersApi();
            Preconditions.checkNotNullFromComponent(ordersApiProvider);
            return ordersApiProvider;
        }
    }

    /**
     * get returns the TokenManager from getTokenManager after a null check.
     * PurchaseRepositoryProvider and OrderPaymentModule share it.
     */
    public static final class ProvideSessionProvider implements Provider {

        public final OrderProductsDependencies dependencies;

        public ProvideSessionProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            TokenManager tokenManagerProvider = this.dependencies.getTokenManager();
            Preconditions.checkNotNullFromComponent(tokenManagerProvider);
            return tokenManagerProvider;
        }
    }

    /**
     * This provider returns the purchase API (getCitySelectionEvents), not storage.
     */
    public static final class ProvideStorageProvider implements Provider {

        public final OrderProductsDependencies dependencies;

        public ProvideStorageProvider(OrderProductsDependencies orderProductsDependencies) {
            this.dependencies = orderProductsDependencies;
        }

        @Override
        public final Object get() {
            // Fetched on every get, so each caller of this provider triggers a fresh
            // getCitySelectionEvents call.
            PurchaseApi citySelectionEventsProvider = this.dependencies.getCitySelectionEvents();
            Preconditions.checkNotNullFromComponent(citySelectionEventsProvider);
            return citySelectionEventsProvider;
        }
    }
}
