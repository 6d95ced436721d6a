/*
 * Builds the object graph for a payment-type screen from one ShopDependencies instance. The
 * constructor wraps that instance in small ValueProvider adapters, each storing the parent and
 * reading one value from it in get(). It then groups the adapters into OrderPaymentModule,
 * PaymentModule and PaymentDependencies, and joins those with the analytics adapter in
 * StateDependencies. The result ends up in a StateComponentFactory held in an InstanceHolder. The
 * adapters cache nothing, so every get() asks the parent again. getNavigationState hands the held
 * factory to callers through the NavigationHost interface.
 */
package app.di.component2;

import app.util.ApiUtils;

import auth.TokenManager;

import app.base.viewmodel.StringResources;

import app.tallaren.PaymentTypeBottomSheet;

import app.tallaren.PaymentTypeViewModel;

import app.tallaren.StateComponentFactory;

import app.tallaren.StateDependencies;

import app.payment.PaymentDependencies;

import app.payment.PaymentModule;

import app.order.payment.OrderPaymentModule;

import app.placemark.PlacemarkProvider;

import app.di.provider.FilterState;

import app.screen.ScreenDependencies;

import holder.InstanceHolder;

import petshop.network.api.OrdersApi;

import purchase.PurchaseProvider;

import provider.ValueProvider;

import android.content.Context;

public final class ComponentProvider implements NavigationHost {
    public final StringResources router;
    /**
     * Holds the StateComponentFactory created at the end of the constructor; getNavigationState
     * casts its value on every call.
     */
    public final InstanceHolder component;


    /**
     * Each grouping object needs the providers it takes, so those providers are created first and
     * the local order follows the argument lists below; router is stored but not passed into the
     * graph.
     */
    public ComponentProvider(StringResources router, ShopDependencies shopDependencies) {
        this.router = router;

        AnalyticsProvider analyticsProvider = new AnalyticsProvider(shopDependencies);

        ContextProvider contextProvider = new ContextProvider(shopDependencies);

        NavigationProvider navigationProvider = new NavigationProvider(shopDependencies);

        DispatcherProvider dispatcherProvider = new DispatcherProvider(shopDependencies);

        // PurchaseProvider and PlacemarkProvider both receive this same contextProvider instance.
        PurchaseProvider purchaseProvider = new PurchaseProvider(contextProvider, 2);
        OrderPaymentModule orderPaymentModule = new OrderPaymentModule(
                navigationProvider, dispatcherProvider, purchaseProvider
        );

        ResourcesProvider resourcesProvider = new ResourcesProvider(shopDependencies);

        PlacemarkProvider placemarkProvider = new PlacemarkProvider(
                contextProvider, 0
        );

        ConfigProvider configProvider = new ConfigProvider(shopDependencies);

        SessionProvider sessionProvider = new SessionProvider(shopDependencies);


        // PaymentModule takes the order-payment module plus the repository, placemark, header-bar
        // and toolbar providers, in that argument order.
        PaymentModule paymentModule = new PaymentModule(
                orderPaymentModule,
                resourcesProvider,
                placemarkProvider,
                configProvider,
                sessionProvider
        );



        StorageProvider storageProvider = new StorageProvider(shopDependencies);

        NetworkProvider networkProvider = new NetworkProvider(shopDependencies);

        PreferencesProvider preferencesProvider = new PreferencesProvider(shopDependencies);

        LoggerProvider loggerProvider = new LoggerProvider(shopDependencies);

        // PaymentDependencies receives the tab-bar, drawer, search-bar and footer-bar providers in
        // that order.
        PaymentDependencies paymentDependencies = new PaymentDependencies(
                storageProvider,
                networkProvider,
                preferencesProvider,
                loggerProvider
        );



        // StateDependencies is the single root joining the ScreenDependencies provider with both
        // payment groups.
        StateDependencies stateDependencies = new StateDependencies(
                analyticsProvider,
                paymentModule,
                paymentDependencies
        );
        // The factory is created here, once per ComponentProvider, and wrapped by
        // InstanceHolder.of for later reads through component.value.
        component = InstanceHolder.of(new StateComponentFactory(stateDependencies));
    }


    @Override
    public final PaymentTypeViewModel.Factory getNavigationState() {
        // The cast throws ClassCastException if the held value is not a
        // PaymentTypeViewModel.Factory.
        return (PaymentTypeViewModel.Factory) component.value;
    }

    @Override
    public final void navigateTo(PaymentTypeBottomSheet bottomSheet) {
        // getClass() on a null reference throws NullPointerException, so these two calls reject a
        // null router or bottomSheet.
        router.getClass();
        bottomSheet.getClass();
    }

    /**
     * Feeds StateDependencies. get() returns parent.provideDependencies() after
     * ApiUtils.checkNotNull and asks the parent again on every call.
     */
    public static final class AnalyticsProvider implements ValueProvider {
        public final ShopDependencies parent;

        public AnalyticsProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            ScreenDependencies dependencies = parent.provideDependencies();
            ApiUtils.checkNotNull(dependencies);
            return dependencies;
        }
    }

    /**
     * Feeds OrderPaymentModule with the OrdersApi that parent.getNavController() returns, checked
     * with ApiUtils.checkNotNull.
     */
    public static final class NavigationProvider implements ValueProvider {
        public final ShopDependencies parent;

        public NavigationProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApi = parent.getNavController();
            ApiUtils.checkNotNull(ordersApi);
            return ordersApi;
        }
    }

    /**
     * Feeds OrderPaymentModule with parent.getTokenManager(), checked with ApiUtils.checkNotNull
     * in the same way.
     */
    public static final class DispatcherProvider implements ValueProvider {
        public final ShopDependencies parent;

        public DispatcherProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            TokenManager tokenManager = parent.getTokenManager();
            ApiUtils.checkNotNull(tokenManager);
            return tokenManager;
        }
    }

    /**
     * Shared by PurchaseProvider and PlacemarkProvider; returns parent.getAppContext() after
     * ApiUtils.checkNotNull.
     */
    public static final class ContextProvider implements ValueProvider {
        public final ShopDependencies parent;

        public ContextProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            Context context = parent.getAppContext();
            ApiUtils.checkNotNull(context);
            return context;
        }
    }

    /**
     * Feeds PaymentModule with the FilterState from parent.getRepository(), checked with
     * ApiUtils.checkNotNull.
     */
    public static final class ResourcesProvider implements ValueProvider {
        public final ShopDependencies parent;

        public ResourcesProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            FilterState repository = parent.getRepository();
            ApiUtils.checkNotNull(repository);
            return repository;
        }
    }

    /**
     * This provider and the five after it return the parent value directly, without the
     * ApiUtils.checkNotNull call made by the five providers above. Whatever the getter returns,
     * null included, reaches the consumer. This one feeds getHeaderBar() to PaymentModule.
     */
    public static final class ConfigProvider implements ValueProvider {
        public final ShopDependencies parent;

        public ConfigProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            return parent.getHeaderBar();
        }
    }

    /**
     * Feeds getToolbar() to PaymentModule as its last argument.
     */
    public static final class SessionProvider implements ValueProvider {
        public final ShopDependencies parent;

        public SessionProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            return parent.getToolbar();
        }
    }

    /**
     * Feeds getTabBar() to PaymentDependencies as its first argument.
     */
    public static final class StorageProvider implements ValueProvider {
        public final ShopDependencies parent;

        public StorageProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            return parent.getTabBar();
        }
    }

    /**
     * Feeds getDrawer() to PaymentDependencies as its second argument.
     */
    public static final class NetworkProvider implements ValueProvider {
        public final ShopDependencies parent;

        public NetworkProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            return parent.getDrawer();
        }
    }

    /**
     * Feeds getSearchBar() to PaymentDependencies as its third argument.
     */
    public static final class PreferencesProvider implements ValueProvider {
        public final ShopDependencies parent;

        public PreferencesProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            return parent.getSearchBar();
        }
    }

    /**
     * Feeds getFooterBar() to PaymentDependencies as its fourth and last argument.
     */
    public static final class LoggerProvider implements ValueProvider {
        public final ShopDependencies parent;

        public LoggerProvider(ShopDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final Object get() {
            return parent.getFooterBar();
        }
    }
}
