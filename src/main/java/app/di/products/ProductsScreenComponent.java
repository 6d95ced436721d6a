/*
 * Builds the dependency graph for the products screen from a parent Component and a
 * ProductScreenComponent. Callers then get two things from it: navigation objects that setListener
 * puts into a ProductsFragment2, and the ProductsViewModel.Factory that createScreenState returns.
 * The constructor creates many small nested providers, each of which fetches one dependency from
 * the ProductScreenComponent when get runs. It passes these into larger factories that combine
 * them, ending in a ProductsViewModelBuilder. Both interface methods read fields that the
 * constructor sets.
 */
package app.di.products;

import B4.E_2;

import android.content.Context;

import app.analytics.AnalyticsDispatcher;
import app.auth.TokenManager;
import app.cart.PendingCartManager;
import app.cart.PendingExpressCartManager;
import app.cart2.CartStore;
import app.cart5.CartMergeProvider;
import app.cart5.CartStoreProvider;
import app.cart5.CartSyncProvider;
import app.cart5.DependencyProvider;
import app.cart5.ProductCacheProvider;
import app.cart5.WishlistProvider;
import app.catalog.injection.CatalogInjector;
import app.catalog2.CatalogServiceProvider;
import app.core.Component;
import app.deeplink.domain.ServiceProvider;
import app.device.ContextModuleProvider;
import app.di.factories.ModuleFactory;
import app.di.graph.ConfigGraphFactory;
import app.di.providers.CatalogUseCaseFactory;
import app.di.providers.NonNullProvider;
import app.di.providers.ProviderFactory;
import app.di4.ServiceOrComponentProvider;
import app.domain.profile.FeedSourceProvider;
import app.domain.profile.PricingProvider;
import app.domain.profile.RouterProvider;
import app.error.ErrorHandler;
import domain.express.ExpressManager;
import app.favorite.CheckoutProvider;
import app.location.CityRepository;
import app.messaging.MessageSender;
import app.messaging.ValueHolder;
import app.modules.DefaultModule;
import app.navigation2.CiceroneModule;
import app.network.NetworkFactoryProvider;
import petshop.network.api.AutoOrderApi;
import petshop.network.api.CartApi;
import petshop.network.api.CatalogApi;
import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;
import app.placemark.PlacemarkProvider;
import app.products.ProductsFragment2;
import app.products.state.LayoutUtils;
import app.products.state.ProductsStateFactory;
import app.products.viewmodel.ProductsViewModelBuilder;
import app.repository.CartRepository;
import app.screen.ScreenDependencies;
import app.suggestions.SuggestionsProvider;
import app.ui.util.FragmentStateProvider;
import app.ui.util.FragmentUtilsKt;

import auth.login.DelegatingProvider;

import factory.ViewModelFactory;

import feature.profile.domain.ProfileProvider;

import orderform2.VariantFactory;

import purchase.PurchaseProvider;

import ru.midabex.app.feature_products.compose.screen.ProductsViewModel;
import ru.midabex.app.feature_products.compose.screen.ProductsViewModelFactoryProvider;

import ru.teldevex.roboswag.core.observables.storable.Storable;

import ui.scroll.ScrollStateHolder;

public final class ProductsScreenComponent implements ProductScreenHost {
    /**
     * Each nested provider's get calls exactly one accessor on this object.
     */
    public final ProductScreenComponent component;
    /**
     * Used to build cachedState and routerProvider, and in setListener as the host for both
     * navigation calls.
     */
    public final Component application;
    /**
     * Built once from a ServiceProvider over the application; setListener calls get on it
     * separately for the navigator holder and for the router.
     */
    public final z7.b_2<ValueHolder<MessageSender>> cachedState;
    /**
     * Supplies the token manager, and is shared by configGraphFactory, feedSourceProvider,
     * delegatingProvider and catalogServiceProvider.
     */
    public final ApiClientProvider apiClientProvider;
    public final ConfigGraphFactory configGraphFactory;
    /**
     * Supplies the CartStore; it feeds six consumers: DependencyProvider, productCacheProvider,
     * networkFactoryProvider and the purchase, cart-sync and cart-merge providers.
     */
    public final DatabaseProvider databaseProvider;
    public final CartStoreProvider cartStoreProvider;
    public final ContextModuleProvider contextModuleProvider;
    public final PlacemarkProvider placemarkProvider;
    public final ProductCacheProvider productCacheProvider;
    public final NetworkFactoryProvider networkFactoryProvider;
    public final FeedSourceProvider feedSourceProvider;
    public final AuthProvider authProvider;
    public final RouterProvider routerProvider;
    public final DelegatingProvider delegatingProvider;
    public final PricingProvider pricingProvider;
    /**
     * A second RouterProvider, built from feedSourceProvider and a ModuleFactory over the
     * Storable. It is separate from routerProvider, which comes from the application and
     * cachedState, and it is shared by six of the factories below.
     */
    public final RouterProvider feedRouterProvider;
    public final ServiceOrComponentProvider serviceOrComponentProvider;
    public final ProviderFactory providerFactory;
    public final NonNullProvider nonNullProvider;
    public final ResourceProvider resourceProvider;
    public final SchedulerProvider schedulerProvider;
    public final ContextProvider contextProvider;
    public final WishlistProvider wishlistProvider;
    public final CheckoutProvider checkoutProvider;
    public final CrashReporterProvider crashReporterProvider;
    public final SuggestionsProvider suggestionsProvider;
    /**
     * Holds an EventBusProvider, which returns the component's accent button style; it is passed
     * to CatalogInjector.
     */
    public final EventBusProvider uiDispatcher;
    /**
     * createScreenState reads its b field and casts it to ProductsViewModel.Factory.
     */
    public final n6.a_2 screenStateFactory;

    /**
     * Order matters here: every provider is assigned before the first factory that takes it as an
     * argument, and the builder is created last from values set earlier.
     */
    public ProductsScreenComponent(Component application, ProductScreenComponent component) {
        this.component = component;
        this.application = application;
        // Must be assigned before routerProvider, which takes it as an argument.
        this.cachedState = z7.a_2.a(new ServiceProvider(2, application));
        new UserSessionProvider(component);
        UserStoreProvider userStoreProvider = new UserStoreProvider(component);
        CatalogProvider catalogProvider = new CatalogProvider(component);
        this.apiClientProvider = new ApiClientProvider(component);
        // Combines the cart API, auto-order API and token providers, then goes, with
        // databaseProvider, into DependencyProvider and the purchase, cart-sync and cart-merge
        // providers.
        this.configGraphFactory = new ConfigGraphFactory(userStoreProvider, catalogProvider, this.apiClientProvider);
        this.databaseProvider = new DatabaseProvider(component);
        PreferencesProvider preferencesProvider = new PreferencesProvider(component);
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(component);
        // This one DependencyProvider feeds cartStoreProvider, contextModuleProvider (with int 1)
        // and placemarkProvider (with int 2).
        DependencyProvider dependencyProvider = new DependencyProvider(this.configGraphFactory, this.databaseProvider, preferencesProvider, analyticsProvider);
        this.cartStoreProvider = new CartStoreProvider(dependencyProvider);
        this.contextModuleProvider = new ContextModuleProvider(dependencyProvider, 1);
        this.placemarkProvider = new PlacemarkProvider(dependencyProvider, 2);
        this.productCacheProvider = new ProductCacheProvider(this.databaseProvider);
        this.networkFactoryProvider = new NetworkFactoryProvider(this.databaseProvider, 2);
        this.feedSourceProvider = new FeedSourceProvider(this.apiClientProvider, 0);
        this.authProvider = new AuthProvider(component);
        new NavigatorProvider(component);
        n6.a_2.a(new DefaultModule());
        this.routerProvider = new RouterProvider(application, this.cachedState);
        ImageLoaderProvider navigator = new ImageLoaderProvider(component);
        new app.products.state.ServiceProvider(this.routerProvider, navigator, 0);
        new LoggerProvider(component);
        OrderRepositoryProvider orderRepositoryProvider = new OrderRepositoryProvider(component);
        // Built from the CatalogApi provider and the token provider, then shared by the pricing,
        // nonNull and catalog use-case providers, by providerFactory and viewModelFactory, and by
        // suggestionsProvider.
        this.delegatingProvider = new DelegatingProvider(orderRepositoryProvider, this.apiClientProvider, 1);
        this.pricingProvider = new PricingProvider(this.delegatingProvider, 2);
        StorableProvider storableProvider = new StorableProvider(component);
        ModuleFactory favoritesUseCase = new ModuleFactory(2, storableProvider);
        this.feedRouterProvider = new RouterProvider(this.feedSourceProvider, favoritesUseCase);
        NetworkClientProvider networkClientProvider = new NetworkClientProvider(component);
        UserRepositoryProvider userRepositoryProvider = new UserRepositoryProvider(component);
        FavoritesProvider favoritesProvider = new FavoritesProvider(component);
        CatalogServiceProvider catalogServiceProvider = new CatalogServiceProvider(userRepositoryProvider, favoritesProvider, this.apiClientProvider, 1);
        // Pairs the CityRepository provider with catalogServiceProvider, which is itself built
        // from the StockChecker, OrdersApi and token providers.
        this.serviceOrComponentProvider = new ServiceOrComponentProvider(networkClientProvider, catalogServiceProvider);
        // providerFactory, viewModelFactory and suggestionsProvider all receive the same four
        // providers in the same order: feedRouter, networkFactory, serviceOrComponent, delegating.
        this.providerFactory = new ProviderFactory(this.feedRouterProvider, this.networkFactoryProvider, this.serviceOrComponentProvider, this.delegatingProvider);
        ViewModelFactory viewModelFactory = new ViewModelFactory(this.feedRouterProvider, this.networkFactoryProvider, this.serviceOrComponentProvider, this.delegatingProvider);
        this.nonNullProvider = new NonNullProvider(0, this.delegatingProvider);
        CatalogUseCaseFactory catalogUseCaseFactory = new CatalogUseCaseFactory(this.delegatingProvider, 0);
        this.resourceProvider = new ResourceProvider(component);
        this.schedulerProvider = new SchedulerProvider(component);
        ConfigProvider configProvider = new ConfigProvider(component);
        CoroutineScopeProvider coroutineScopeProvider = new CoroutineScopeProvider(component);
        new ProductsStateFactory(this.pricingProvider, this.providerFactory, viewModelFactory, this.nonNullProvider, catalogUseCaseFactory, this.resourceProvider, this.schedulerProvider, configProvider, coroutineScopeProvider, this.feedRouterProvider);
        this.contextProvider = new ContextProvider(component);
        SettingsProvider settingsProvider = new SettingsProvider(component);
        PurchaseProvider purchaseProvider = new PurchaseProvider(this.configGraphFactory, this.databaseProvider, settingsProvider, 1);
        CartSyncProvider cartSyncProvider = new CartSyncProvider(this.configGraphFactory, this.databaseProvider, settingsProvider);
        CartMergeProvider cartMergeProvider = new CartMergeProvider(this.configGraphFactory, this.databaseProvider, settingsProvider);
        // Its three inputs share configGraphFactory, databaseProvider and settingsProvider, and
        // differ only in their class.
        this.wishlistProvider = new WishlistProvider(purchaseProvider, cartSyncProvider, cartMergeProvider);
        ClockProvider clockProvider = new ClockProvider(component);
        // One ClockProvider feeds both ProfileProvider (with 1) and the FragmentStateProvider on
        // the next line (with 2).
        ProfileProvider profileProvider = new ProfileProvider(clockProvider, 1);
        FragmentStateProvider fragmentStateProvider = new FragmentStateProvider(clockProvider, 2);
        UiDispatcherProvider uiDispatcherProvider = new UiDispatcherProvider(component);
        // Combines the profile and fragment-state providers with serviceOrComponent, feedRouter,
        // the primary-button-style provider and the AnalyticsDispatcher provider.
        this.checkoutProvider = new CheckoutProvider(profileProvider, fragmentStateProvider, this.serviceOrComponentProvider, this.feedRouterProvider, uiDispatcherProvider, this.authProvider);
        this.crashReporterProvider = new CrashReporterProvider(component);
        this.suggestionsProvider = new SuggestionsProvider(this.feedRouterProvider, this.networkFactoryProvider, this.serviceOrComponentProvider, this.delegatingProvider);
        new ScrollStateHolder(this.contextProvider, this.cartStoreProvider, this.contextModuleProvider, this.placemarkProvider, this.wishlistProvider, this.productCacheProvider, this.networkFactoryProvider, this.checkoutProvider, this.crashReporterProvider, this.suggestionsProvider);
        this.uiDispatcher = new EventBusProvider(component);
        n6.a_2.a(new LayoutUtils());
        new FragmentStateProvider(this.routerProvider, 0);
        new LocaleProvider(component);
        n6.a_2.a(new FragmentUtilsKt());
        PaymentGatewayProvider paymentGatewayProvider = new PaymentGatewayProvider(component);
        ImageCacheProvider imageCacheProvider = new ImageCacheProvider(component);
        // Takes thirteen providers, all assigned above, plus int 1; the order of the arguments is
        // positional and must match the VariantFactory constructor.
        VariantFactory variantFactory = new VariantFactory(this.nonNullProvider, this.serviceOrComponentProvider, this.feedRouterProvider, this.pricingProvider, this.providerFactory, this.cartStoreProvider, this.contextModuleProvider, this.placemarkProvider, this.checkoutProvider, this.wishlistProvider, this.crashReporterProvider, this.suggestionsProvider, this.productCacheProvider, 1);
        CatalogInjector catalogInjector = new CatalogInjector(this.resourceProvider, this.schedulerProvider, this.uiDispatcher);
        // A second PlacemarkProvider, this one over contextProvider with 0, separate from the
        // placemarkProvider field, which wraps dependencyProvider with 2.
        PlacemarkProvider scopeProvider = new PlacemarkProvider(this.contextProvider, 0);
        // Collects ScreenDependencies, the component's resource provider, variantFactory,
        // catalogInjector and the context-based PlacemarkProvider into one builder.
        ProductsViewModelBuilder builder = new ProductsViewModelBuilder(paymentGatewayProvider, imageCacheProvider, variantFactory, catalogInjector, scopeProvider);
        this.screenStateFactory = n6.a_2.a(new ProductsViewModelFactoryProvider(builder));
    }

    /**
     * Puts a navigator holder from CiceroneModule and a router from RouterProvider.provideRouter
     * into the fragment. Both get the application and a value from cachedState.get(), with get
     * called once for each.
     */
    @Override
    public final void setListener(ProductsFragment2 productsFragment2) {
        ValueHolder<MessageSender> holder = cachedState.get();
        Component host = application;
        productsFragment2.navigatorHolder = CiceroneModule.provideNavigatorHolder(host, holder);
        productsFragment2.router = RouterProvider.provideRouter(host, cachedState.get());
    }

    /**
     * Returns whatever screenStateFactory's b field holds, after a cast; if that value is not a
     * ProductsViewModel.Factory, the cast throws ClassCastException.
     */
    @Override
    public final ProductsViewModel.Factory createScreenState() {
        return (ProductsViewModel.Factory) screenStateFactory.b;
    }

    /**
     * get returns component.errorHandler() after passing it to E_2.c, and asks the component again
     * on every call.
     */
    public static final class UserSessionProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public UserSessionProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ErrorHandler errorHandler = component.errorHandler();
            E_2.c(errorHandler);
            return errorHandler;
        }
    }

    /**
     * get returns the CartApi from component.dialogController() after passing it to E_2.c; it is
     * the first input of configGraphFactory.
     */
    public static final class UserStoreProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public UserStoreProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CartApi cartApi = component.dialogController();
            E_2.c(cartApi);
            return cartApi;
        }
    }

    /**
     * get returns the AutoOrderApi from component.currencyFormatter() after passing it to E_2.c;
     * it is the second input of configGraphFactory.
     */
    public static final class CatalogProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public CatalogProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AutoOrderApi autoOrderApi = component.currencyFormatter();
            E_2.c(autoOrderApi);
            return autoOrderApi;
        }
    }

    /**
     * get returns component.tokenManager() after passing it to E_2.c.
     */
    public static final class ApiClientProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public ApiClientProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TokenManager tokenManager = component.tokenManager();
            E_2.c(tokenManager);
            return tokenManager;
        }
    }

    /**
     * get returns the CartStore from component.dateFormatter() after passing it to E_2.c.
     */
    public static final class DatabaseProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public DatabaseProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CartStore cartStore = component.dateFormatter();
            E_2.c(cartStore);
            return cartStore;
        }
    }

    /**
     * get returns the PendingCartManager from component.priceFormatter() after passing it to
     * E_2.c; it feeds DependencyProvider.
     */
    public static final class PreferencesProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public PreferencesProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            PendingCartManager pendingCartManager = component.priceFormatter();
            E_2.c(pendingCartManager);
            return pendingCartManager;
        }
    }

    /**
     * get returns component.analytics() directly, with no E_2.c step; it is the last input of
     * DependencyProvider.
     */
    public static final class AnalyticsProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public AnalyticsProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.analytics();
        }
    }

    /**
     * get returns the AnalyticsDispatcher from component.analyticsDispatcher() after passing it to
     * E_2.c; it is kept as authProvider and passed to CheckoutProvider.
     */
    public static final class AuthProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public AuthProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AnalyticsDispatcher analyticsDispatcher = component.analyticsDispatcher();
            E_2.c(analyticsDispatcher);
            return analyticsDispatcher;
        }
    }

    /**
     * get returns component.navigatorHolder() directly, with no E_2.c step.
     */
    public static final class NavigatorProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public NavigatorProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.navigatorHolder();
        }
    }

    /**
     * get returns component.navigator() directly; it is passed, together with routerProvider, to
     * app.products.state.ServiceProvider.
     */
    public static final class ImageLoaderProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public ImageLoaderProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.navigator();
        }
    }

    /**
     * get returns component.featureFlags() directly, with no E_2.c step.
     */
    public static final class LoggerProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public LoggerProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.featureFlags();
        }
    }

    /**
     * get returns the CatalogApi from component.productMapper() after passing it to E_2.c; it is
     * the first input of delegatingProvider.
     */
    public static final class OrderRepositoryProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public OrderRepositoryProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CatalogApi catalogApi = component.productMapper();
            E_2.c(catalogApi);
            return catalogApi;
        }
    }

    /**
     * get returns the Storable<String, String, String> from component.storable() after passing it
     * to E_2.c; it reaches feedRouterProvider through ModuleFactory(2, ...).
     */
    public static final class StorableProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public StorableProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Storable<String, String, String> storable = component.storable();
            E_2.c(storable);
            return storable;
        }
    }

    /**
     * get returns the CityRepository from component.cityRepository() after passing it to E_2.c; it
     * is paired with catalogServiceProvider in serviceOrComponentProvider.
     */
    public static final class NetworkClientProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public NetworkClientProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CityRepository cityRepository = component.cityRepository();
            E_2.c(cityRepository);
            return cityRepository;
        }
    }

    /**
     * get returns the StockChecker from component.imageLoader() after passing it to E_2.c; it is
     * the first input of catalogServiceProvider.
     */
    public static final class UserRepositoryProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public UserRepositoryProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            StockChecker stockChecker = component.imageLoader();
            E_2.c(stockChecker);
            return stockChecker;
        }
    }

    /**
     * get returns the OrdersApi from component.productStore() after passing it to E_2.c; it is the
     * second input of catalogServiceProvider.
     */
    public static final class FavoritesProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public FavoritesProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApi = component.productStore();
            E_2.c(ordersApi);
            return ordersApi;
        }
    }

    /**
     * get returns component.tertiaryButtonStyle() directly; it is used by ProductsStateFactory and
     * CatalogInjector.
     */
    public static final class ResourceProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public ResourceProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.tertiaryButtonStyle();
        }
    }

    /**
     * get returns component.secondaryButtonStyle() directly; it has the same two consumers as
     * ResourceProvider.
     */
    public static final class SchedulerProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public SchedulerProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.secondaryButtonStyle();
        }
    }

    /**
     * get returns component.ghostButtonStyle() directly; it is passed only to
     * ProductsStateFactory.
     */
    public static final class ConfigProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public ConfigProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.ghostButtonStyle();
        }
    }

    /**
     * get returns the CartRepository from component.cartRepository() after passing it to E_2.c; it
     * goes to ProductsStateFactory.
     */
    public static final class CoroutineScopeProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public CoroutineScopeProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CartRepository cartRepository = component.cartRepository();
            E_2.c(cartRepository);
            return cartRepository;
        }
    }

    /**
     * get returns the Android Context from component.context() after passing it to E_2.c; it feeds
     * ScrollStateHolder and the context-based PlacemarkProvider.
     */
    public static final class ContextProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public ContextProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context context = component.context();
            E_2.c(context);
            return context;
        }
    }

    /**
     * get returns the PendingExpressCartManager from component.promoProvider() after passing it to
     * E_2.c; it is shared by the purchase, cart-sync and cart-merge providers.
     */
    public static final class SettingsProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public SettingsProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            PendingExpressCartManager pendingExpressCartManager = component.promoProvider();
            E_2.c(pendingExpressCartManager);
            return pendingExpressCartManager;
        }
    }

    /**
     * get returns component.stockChecker() directly; it feeds ProfileProvider and one
     * FragmentStateProvider.
     */
    public static final class ClockProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public ClockProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.stockChecker();
        }
    }

    /**
     * get returns component.primaryButtonStyle() directly; it is passed to CheckoutProvider.
     */
    public static final class UiDispatcherProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public UiDispatcherProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.primaryButtonStyle();
        }
    }

    /**
     * get returns the ExpressManager from component.analyticsTracker() after passing it to E_2.c;
     * it is used by ScrollStateHolder and VariantFactory.
     */
    public static final class CrashReporterProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public CrashReporterProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ExpressManager expressManager = component.analyticsTracker();
            E_2.c(expressManager);
            return expressManager;
        }
    }

    /**
     * get returns component.accentButtonStyle() directly, with no E_2.c step.
     */
    public static final class EventBusProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public EventBusProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.accentButtonStyle();
        }
    }

    /**
     * get returns component.footerButtonStyle() directly, with no E_2.c step.
     */
    public static final class LocaleProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public LocaleProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.footerButtonStyle();
        }
    }

    /**
     * get returns the ScreenDependencies from component.screenDependencies() after passing it to
     * E_2.c; it is the first input of ProductsViewModelBuilder.
     */
    public static final class PaymentGatewayProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public PaymentGatewayProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ScreenDependencies screenDependencies = component.screenDependencies();
            E_2.c(screenDependencies);
            return screenDependencies;
        }
    }

    /**
     * get returns component.resourceProvider() directly; it is the second input of
     * ProductsViewModelBuilder.
     */
    public static final class ImageCacheProvider implements z7.b_2 {
        public final ProductScreenComponent component;

        public ImageCacheProvider(ProductScreenComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.resourceProvider();
        }
    }
}
