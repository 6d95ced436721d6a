/*
 * Builds the catalog screens' objects from an AppDependencies parent and an app-level Component.
 * The constructor wraps parent accessors in small Provider classes and feeds them through
 * repository, use-case and router factories. It stores the resulting CatalogByCategoryProvider for
 * getCategoriesComponent. getRouter instead assembles a whole CatalogViewModel by hand on each
 * call, reading every dependency from the parent and passing most through ApiUtils.checkNotNull,
 * with createSessionDependencies and createCatalogRepository as helpers. The memoised navService
 * is the only state that both the constructor's graph and getRouter use, and the two inject
 * methods only null-check their arguments.
 */
package app.catalog.di;

import actionhandler.EventBroadcaster;

import android.content.Context;

import token.AccessTokenRepository;
import auth.SessionStore;

import app.bank.PurchaseRepository;

import app.base.viewmodel.StringResources;

import app.cart.PendingCartManager;

import app.cart2.CartStore;

import app.cart5.CartDepsManager;

import app.cart5.GetCartDataUseCase;

import app.catalog.CatalogViewModel;

import app.catalog.categories.CategoriesDataSources;

import app.catalog.categories.ContextHolder;

import app.catalog.categories.GetCategoriesDependencies;

import app.catalog.categories.GetCategoriesUseCase;

import app.catalog.data.CatalogRepository;

import app.catalog.navigation.CatalogCoordinator;

import app.catalog.source.CatalogRepositoryFactory;

import app.catalog.usecase.CatalogUseCaseFactory;

// the catalog tab's router comes from the root (below): import app.deeplink.domain.ServiceProvider;

import app.di.factories.ModuleFactory;

import app.di.graph.CartRepository;

import app.di.inject.GetLocationInteractor;

import app.di.instance.ContextProvider;

import dagger.internal.Provider;

import dagger.internal.DoubleCheck;

import common.Component;

import app.di4.ServiceOrComponentProvider;

import app.domain.profile.GetSliderInfoInteractor;

import app.domain.profile.IsRefreshTokenValidUseCase;

import app.domain.profile.IsUserAuthorizedInteractor;

import app.domain.profile.RouterProvider;

import app.domain.profile.TokenCheckFactory;

import domain.express.ExpressManager;

import app.location.CityRepository;

import app.messaging.MessageSender;

import app.messaging.ValueHolder;

import app.navigation2.CiceroneModule;

import app.placemark.ContextStringProvider;

import app.profile.source.ProfileRepositoryFactory;

import app.profile3.ProfileRepository;

import app.screen.ScreenDependencies;

import app.storage.ExpressAddressProvider;

import auth.TokenManager;

import app.ui.handlers.ScreenHandler;

import app.util.ApiUtils;

// left out (CatalogFragment2 out for good): import catalog.CatalogFragment2;

import petshop.network.api.AutoOrderApi;

import petshop.network.api.CartApi;

import petshop.network.api.CatalogApi;

import petshop.network.api.OrdersApi;

import api.PurchaseApi;

import petshop.network.api.StockChecker;

import purchase.RegisterTelteVelUseCase;

import purchase.RegisterPurchaseUseCase;

import ru.midabex.app.feature_catalog.categories.screen.CatalogByCategoryFragment;

import ru.midabex.app.feature_catalog.categories.screen.CatalogByCategoryProvider;

import ru.midabex.app.feature_catalog.categories.screen.CatalogByCategoryViewModel;

import ru.midabex.app.feature_catalog.main.screen.CatalogFragment;

import ru.teldevex.roboswag.core.observables.storable.b_2;

/**
 * Component for the catalog screens.
 * Injects navigation into CatalogFragment2 and builds the catalog view models.
 */
public final class CatalogCategoriesComponent implements CatalogComponent {

    /**
     * Passed, together with navService, to both RouterProvider and RouterProvider.getRouter2, so
     * the constructor's router and getRouter's coordinator router are built from the same pair.
     */
    public final Component appComponent;
    /**
     * Every dependency comes from here, and the methods below query it again on each use rather
     * than caching what it returns.
     */
    public final AppDependencies parentComponent;
    /**
     * DoubleCheck makes parentComponent.catalogCicerone run at most once, on the first get();
     * later calls to get() return that cached value.
     */
    public final Provider<ValueHolder<MessageSender>> navService;
    /**
     * Kept only so the inject methods can null-check it through getClass; nothing else in this
     * class reads it.
     */
    public final StringResources catalogImageLoader;
    /**
     * Set once in the constructor; getCategoriesComponent reads its instance and casts it to the
     * view model factory.
     */
    public final ContextProvider catalogCategoriesViewModelFactory;

    public CatalogCategoriesComponent(
            StringResources catalogImageLoader,
            Component appComponent,
            AppDependencies parentComponent
    ) {
        this.appComponent = appComponent;
        this.catalogImageLoader = catalogImageLoader;
        this.parentComponent = parentComponent;

        // The same instance backs the navigator holder and router injected into CatalogFragment2
        // and the router given to CatalogCoordinator.
        // the catalog tab's own router (the tab host's per-tab holder), where ServiceProvider(2, appComponent) made a new one.
        this.navService = DoubleCheck.provider(parentComponent::catalogCicerone);

        // --- Инициализируем CatalogByCategoryViewModel.Factory ---

        var analyticsTools = new AnalyticsProvider(parentComponent);

        // Despite its name, ConfigProvider yields parentComponent.catalogApi(); together with the
        // token manager provider it feeds the catalog repository factory.
        var resources = new ConfigProvider(parentComponent);

        // ResourcesProvider yields the token manager, and this one object is shared by the catalog
        // repository factory, the profile repository factory and the token check factory.
        var stringProvider = new ResourcesProvider(parentComponent);

        var catalogRepositoryFactory = new CatalogRepositoryFactory(resources, stringProvider, 1);

        var catalogUseCaseFactory = new CatalogUseCaseFactory(catalogRepositoryFactory, 1);

        // SessionProvider yields the city repository.
        var settingsService = new SessionProvider(parentComponent);

        // The stock checker, orders API and token manager providers given to the profile
        // repository factory are the same three inputs createCatalogRepository passes to
        // ProfileRepository.
        var shopService = new RepositoryProvider(parentComponent);

        var categoriesService = new UseCaseProvider(parentComponent);

        var profileRepositoryFactory = new ProfileRepositoryFactory(shopService, categoriesService, stringProvider, 1);

        // City repository plus profile repository are the same inputs createSessionDependencies
        // gives GetLocationInteractor, so the category screen gets an equivalent location source.
        var serviceOrComponentProvider = new ServiceOrComponentProvider(settingsService, profileRepositoryFactory);

        var tokenCheckFactory = new TokenCheckFactory(stringProvider, 0);

        // ThemeProvider yields tokenStorage, not a theme; ModuleFactory wraps it on the next step.
        var eventBus = new ThemeProvider(parentComponent);

        // Its inputs, a token check built on the token manager and a module over tokenStorage,
        // match those getRouter uses to build IsUserAuthorizedInteractor.
        var imageLoader = new RouterProvider(tokenCheckFactory, new ModuleFactory(2, eventBus));

        // Built from appComponent and the memoised navService, so the category screen's router and
        // getRouter's CatalogCoordinator share one cicerone.
        var navigator  = new RouterProvider(appComponent, navService);

        // StoreProvider returns parentComponent.navigator() as it is, with no checkNotNull step.
        var appSettingsProvider = new StoreProvider(parentComponent);

        var imageUrlProvider = new ExpressAddressProvider(navigator, appSettingsProvider);

        // --- Создаём фабрику Category ViewModel ---
        this.catalogCategoriesViewModelFactory = ContextProvider.of(
                new CatalogByCategoryProvider(
                        new ScreenHandler(
                                analyticsTools,
                                catalogUseCaseFactory,
                                serviceOrComponentProvider,
                                imageLoader,
                                imageUrlProvider)
                )
        );
    }

    // --- 1) Инъекция в CatalogFragment ---
    @Override
    public final void injectCatalog(CatalogFragment fragment) {
        // Nothing is injected into the fragment: the two getClass calls only throw
        // NullPointerException if the stored StringResources or the fragment is null.
        catalogImageLoader.getClass();
        fragment.getClass();
    }

    // --- 2) Инъекция навигации в CatalogFragment2 ---
    // left out (CatalogFragment2 out for good): @Override
    // left out (CatalogFragment2 out for good): public final void injectCart(CatalogFragment2 fragment) {
        // left out (CatalogFragment2 out for good): fragment.navigatorHolder = CiceroneModule.provideNavigatorHolder(appComponent, navService.get());
        // left out (CatalogFragment2 out for good): fragment.router = RouterProvider.getRouter2(appComponent, navService.get());
    // left out (CatalogFragment2 out for good): }

    // --- 3) Инъекция в CatalogByCategoryFragment ---
    @Override
    public final void injectCategories(CatalogByCategoryFragment fragment) {
        // Like injectCatalog, this only null-checks through getClass and assigns nothing to the
        // fragment.
        catalogImageLoader.getClass();
        fragment.getClass();
    }

    // --- 4) Предоставляем CatalogByCategoryViewModel.Factory ---
    @Override
    public final CatalogByCategoryViewModel.Factory getCategoriesComponent() {
        // Returns whatever the constructor wrapped with ContextProvider.of; the cast holds only
        // while that object is a CatalogByCategoryViewModel.Factory.
        return (CatalogByCategoryViewModel.Factory) catalogCategoriesViewModelFactory.instance;
    }

    /**
     * Despite the name, each call builds and returns a new CatalogViewModel, re-reading every
     * dependency from parentComponent, so repeated calls share no repositories or use cases.
     */
    @Override
    public final CatalogViewModel getRouter() {
        AppDependencies dependencies = this.parentComponent;
        ScreenDependencies screenDependencies = dependencies.screenDependencies();
        ApiUtils.checkNotNull(screenDependencies);
        // Purchase and fast-payment registration each read paymentApi and tokenManager again and
        // get their own PurchaseRepository.
        PurchaseApi paymentApi = dependencies.paymentApi();
        ApiUtils.checkNotNull(paymentApi);
        TokenManager paymentTokenManager = dependencies.tokenManager();
        ApiUtils.checkNotNull(paymentTokenManager);
        RegisterPurchaseUseCase registerPurchaseUseCase = new RegisterPurchaseUseCase(new PurchaseRepository(paymentApi, paymentTokenManager));
        PurchaseApi sbpPurchaseApi = dependencies.paymentApi();
        ApiUtils.checkNotNull(sbpPurchaseApi);
        TokenManager sbpTokenManager = dependencies.tokenManager();
        ApiUtils.checkNotNull(sbpTokenManager);
        RegisterTelteVelUseCase registerTelteVelUseCase = new RegisterTelteVelUseCase(new PurchaseRepository(sbpPurchaseApi, sbpTokenManager));
        TokenManager refreshTokenManager = dependencies.tokenManager();
        ApiUtils.checkNotNull(refreshTokenManager);
        // A separate IsRefreshTokenValidUseCase from the one built for IsUserAuthorizedInteractor
        // below, though both wrap a token manager from the parent.
        IsRefreshTokenValidUseCase isRefreshTokenValidUseCase = new IsRefreshTokenValidUseCase(refreshTokenManager);
        CatalogApi catalogApi = dependencies.catalogApi();
        ApiUtils.checkNotNull(catalogApi);
        TokenManager catalogTokenManager = dependencies.tokenManager();
        ApiUtils.checkNotNull(catalogTokenManager);
        // Each createSessionDependencies call also calls createCatalogRepository, so one getRouter
        // call builds four ProfileRepository instances: one here, and one each at the slider and
        // categories location lookups, plus the direct call below.
        GetCategoriesUseCase getCategoriesUseCase = new GetCategoriesUseCase(new CatalogRepository(catalogApi, catalogTokenManager), createSessionDependencies());
        ProfileRepository profileRepository = createCatalogRepository();
        GetLocationInteractor sliderLocationInteractor = createSessionDependencies();
        TokenManager authTokenManager = dependencies.tokenManager();
        ApiUtils.checkNotNull(authTokenManager);
        IsRefreshTokenValidUseCase authRefreshTokenValidUseCase = new IsRefreshTokenValidUseCase(authTokenManager);
        b_2<String, String, String> tokenStorage = dependencies.tokenStorage();
        ApiUtils.checkNotNull(tokenStorage);
        IsUserAuthorizedInteractor isUserAuthorizedInteractor = new IsUserAuthorizedInteractor(authRefreshTokenValidUseCase, new AccessTokenRepository(tokenStorage));
        // Slider info combines profile data, the user's location and the authorised-user check
        // built just above.
        GetSliderInfoInteractor getSliderInfoInteractor = new GetSliderInfoInteractor(profileRepository, sliderLocationInteractor, isUserAuthorizedInteractor);
        CartApi cartApi = dependencies.cartApi();
        ApiUtils.checkNotNull(cartApi);
        AutoOrderApi autoOrderApi = dependencies.autoOrderApi();
        ApiUtils.checkNotNull(autoOrderApi);
        TokenManager cartTokenManager = dependencies.tokenManager();
        ApiUtils.checkNotNull(cartTokenManager);
        CartRepository cartRepository = new CartRepository(cartApi, autoOrderApi, cartTokenManager);
        CartStore cartStore = dependencies.cartStore();
        ApiUtils.checkNotNull(cartStore);
        PendingCartManager pendingCartManager = dependencies.pendingCartManager();
        ApiUtils.checkNotNull(pendingCartManager);
        // cartInformer is the one cart input passed on without checkNotNull.
        EventBroadcaster eventBroadcaster = dependencies.cartInformer();
        CartDepsManager cartDepsManager = new CartDepsManager(cartRepository, cartStore, pendingCartManager, eventBroadcaster);
        GetCartDataUseCase getCartDataUseCase = new GetCartDataUseCase(cartDepsManager);
        GetLocationInteractor categoriesLocationInteractor = createSessionDependencies();
        ExpressManager expressManager = dependencies.expressManager();
        ApiUtils.checkNotNull(expressManager);
        SessionStore sessionStore = dependencies.sessionStore();
        ApiUtils.checkNotNull(sessionStore);
        // Bundles the nine use cases and services built above; the argument order must match
        // GetCategoriesDependencies' constructor.
        GetCategoriesDependencies getCategoriesDependencies = new GetCategoriesDependencies(registerPurchaseUseCase, registerTelteVelUseCase, isRefreshTokenValidUseCase, getCategoriesUseCase, getSliderInfoInteractor, getCartDataUseCase, categoriesLocationInteractor, expressManager, sessionStore);
        // Uses navService.get(), the same cached cicerone the constructor's navigator wraps; the
        // four coordinator collaborators from the parent are passed unchecked.
        CatalogCoordinator catalogCoordinator = new CatalogCoordinator(RouterProvider.getRouter2(appComponent, navService.get()), dependencies.tabCoordinator(), dependencies.paymentCallbackHandler(), dependencies.navigator(), dependencies.notifier());
        // The three event sources come straight from the parent without null checks.
        CategoriesDataSources categoriesDataSources = new CategoriesDataSources(dependencies.categoriesEvents(), dependencies.detailsEvents(), dependencies.cartEvents());
        Context context = dependencies.context();
        ApiUtils.checkNotNull(context);
        ContextStringProvider contextStringProvider = new ContextStringProvider(context);
        // Context is read and checked a second time for ContextHolder instead of reusing the one
        // given to ContextStringProvider.
        Context holderContext = dependencies.context();
        ApiUtils.checkNotNull(holderContext);
        ContextHolder contextHolder = new ContextHolder(holderContext);
        return new CatalogViewModel(screenDependencies, getCategoriesDependencies, catalogCoordinator, categoriesDataSources, contextStringProvider, contextHolder);
    }

    /**
     * Returns a new GetLocationInteractor on each call, pairing the parent's city repository with
     * a freshly built ProfileRepository.
     */
    public final GetLocationInteractor createSessionDependencies() {
        CityRepository cityRepository = this.parentComponent.cityRepository();
        ApiUtils.checkNotNull(cityRepository);
        return new GetLocationInteractor(cityRepository, createCatalogRepository());
    }

    /**
     * Despite the name, this returns a ProfileRepository built from the stock checker, orders API
     * and token manager; each call makes a new one.
     */
    public final ProfileRepository createCatalogRepository() {
        AppDependencies dependencies = this.parentComponent;
        StockChecker stockChecker = dependencies.stockChecker();
        ApiUtils.checkNotNull(stockChecker);
        OrdersApi ordersApi = dependencies.ordersApi();
        ApiUtils.checkNotNull(ordersApi);
        TokenManager tokenManager = dependencies.tokenManager();
        ApiUtils.checkNotNull(tokenManager);
        return new ProfileRepository(stockChecker, ordersApi, tokenManager);
    }

    /**
     * Raw Provider that hands out parentComponent.screenDependencies(); the constructor passes it
     * to ScreenHandler.
     */
    public static final class AnalyticsProvider implements Provider {
        public final AppDependencies component;

        public AnalyticsProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        /**
         * Queries the parent on every get() and caches nothing, so the checkNotNull runs on each
         * call.
         */
        @Override
        public final Object get() {
            ScreenDependencies value = this.component.screenDependencies();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Provider for parentComponent.catalogApi(), checked for null on each get().
     */
    public static final class ConfigProvider implements Provider {
        public final AppDependencies component;

        public ConfigProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            CatalogApi value = this.component.catalogApi();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Provider for parentComponent.tokenManager(), checked for null on each get().
     */
    public static final class ResourcesProvider implements Provider {
        public final AppDependencies component;

        public ResourcesProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            TokenManager value = this.component.tokenManager();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Provider for parentComponent.navigator(); unlike the other providers here it does not call
     * checkNotNull.
     */
    public static final class StoreProvider implements Provider {
        public final AppDependencies component;

        public StoreProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            return this.component.navigator();
        }
    }

    /**
     * Provider for the parent's three-String tokenStorage, checked for null on each get().
     */
    public static final class ThemeProvider implements Provider {
        public final AppDependencies component;

        public ThemeProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            b_2<String, String, String> value = this.component.tokenStorage();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Provider for parentComponent.stockChecker(), checked for null on each get().
     */
    public static final class RepositoryProvider implements Provider {
        public final AppDependencies component;

        public RepositoryProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            StockChecker value = this.component.stockChecker();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Provider for parentComponent.cityRepository(), checked for null on each get().
     */
    public static final class SessionProvider implements Provider {
        public final AppDependencies component;

        public SessionProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            CityRepository value = this.component.cityRepository();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Provider for parentComponent.ordersApi(), checked for null on each get().
     */
    public static final class UseCaseProvider implements Provider {
        public final AppDependencies component;

        public UseCaseProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            OrdersApi value = this.component.ordersApi();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }
}
