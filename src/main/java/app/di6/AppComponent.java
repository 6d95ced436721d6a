/*
 * Hand-wired dependency graph for a screen component. It keeps the app-level Component and an
 * AppDependencies source, injects a PickupScreen's navigator holder and router, and builds the
 * auto-orders view model anew on each request. Each static nested provider reads one dependency
 * from AppDependencies on every get(), and most of them check it with ApiUtils.checkNotNull. The
 * only object held across calls is the MessageSender ValueHolder, which DoubleCheck memoizes so
 * that every get() after the first returns the same holder.
 */
package app.di6;

import util.ApiUtils;

import app.navigation.FlowSource;

// left out (viewfinder.ViewFinder, appcontext.ContextProvider declared nowhere): import viewfinder.ViewFinder;

import router.FlowRouter;

import auth.TokenManager;

import android.content.Context;

import app.analytics.AnalyticsDispatcher;

// left out (app/autoorder/AutoOrdersFactory out for good: another version's list view model; AutoOrdersRepositoryFactory declared nowhere): import app.autoorder.AutoOrdersFactory;

import app.autoorder.GetAutoOrderPatternsUseCase;

// left out (app/autoorder/hint/SessionBinderFactory out for good: dropped here, its get() called by nothing; SessionBinder, TelteVelLauncherFactory declared nowhere): import app.autoorder.hint.SessionBinderFactory;

// left out (app/autoorder/hint/ViewModelFactory out for good: another version's graph of the list's view model, dropped here; createAutoOrdersViewModel builds the list's view model): import app.autoorder.hint.ViewModelFactory;

import app.autoorder3.AutoOrdersViewModel;

import app.autoorder4.AutoOrderCacheHolder;

// left out (app.autoorder4.AutoOrderCacheProvider declared nowhere): import app.autoorder4.AutoOrderCacheProvider;

// left out (app.autoorder4.AutoOrderUseCaseFactory declared nowhere): import app.autoorder4.AutoOrderUseCaseFactory;

import app.autoorder4.EditAutoOrderStatusUseCase;

import app.bank.PurchaseRepository;

import app.bank.PurchaseRepositoryProvider;

import app.deeplink.domain.ServiceProvider;

import app.di.inject.GetLocationInteractor;

import app.di.provider.FilterState;

// left out (app.di.providers.CatalogUseCaseFactory declared nowhere): import app.di.providers.CatalogUseCaseFactory;

import app.error.ErrorHandler;

import app.location.CityRepository;

import app.messaging.MessageSender;

import app.messaging.ValueHolder;

import app.navigation2.CiceroneModule;

import app.order.payment.OrdersRepository;

// left out (app.order.payment.PaymentUseCaseProvider declared nowhere): import app.order.payment.PaymentUseCaseProvider;

import app.navigation10.PurchaseFlowCoordinator;

import app.placemark.ContextStringProvider;

import app.placemark.PlacemarkManager;

// left out (app.placemark.PlacemarkManagerProvider declared nowhere): import app.placemark.PlacemarkManagerProvider;

import app.profile3.ProfileRepository;

import app.screen.ScreenDependencies;

import actionhandler.EventBroadcaster;

import appcomponent.Component;

// left out (appcontext.ContextProvider, viewfinder.ViewFinder declared nowhere): import appcontext.ContextProvider;

import autoorder.AutoOrdersRepository;

// left out (autoorder.AutoOrdersRepositoryProvider declared nowhere): import autoorder.AutoOrdersRepositoryProvider;

import autoorder2.AutoOrderComponent;

import autoorder2.GetAutoOrderInstructionsUseCase;

import content.ContentRepository;

import dagger.internal.DoubleCheck;

import dagger.internal.Provider;

import petshop.network.api.AutoOrderApi;

import petshop.network.api.ContentsApi;

import petshop.network.api.OrdersApi;

import api.PurchaseApi;

import petshop.network.api.StockChecker;

import pickup.flow.PickupScreen;

// left out (purchase.PurchaseFactory declared nowhere): import purchase.PurchaseFactory;

import purchase.PurchaseProvider;

import purchase.RegisterTelteVelUseCase;

import purchase.RegisterPurchaseUseCase;

import routing.RouterModule;

import ru.teldevex.roboswag.core.observables.storable.b_2;

public final class AppComponent implements ScreenComponent {
    /**
     * App-level component, passed to ServiceProvider and to the Cicerone and router modules in
     * inject.
     */
    public final Component appComponent;
    /**
     * Source of every external dependency. Its accessors are called again for each object built,
     * so whether two consumers share an instance depends on what AppDependencies returns.
     */
    public final AppDependencies component;
    /**
     * Lazily created and then shared: the first get() builds the holder and later calls return
     * that same instance.
     */
    public final Provider<ValueHolder<MessageSender>> storableProvider;

    public AppComponent(Component component, AppDependencies appDependencies) {
        this.appComponent = component;
        this.component = appDependencies;
        // ServiceProvider mode 2 builds a new ValueHolder holding a new MessageSender. The
        // DoubleCheck wrapper makes that happen only once per component.
        this.storableProvider = DoubleCheck.provider(new ServiceProvider(2, component));
        StorableProvider storableProvider = new StorableProvider(appDependencies);
        ConfigProvider configProvider = new ConfigProvider(appDependencies);
        ResourceProvider resourceProvider = new ResourceProvider(appDependencies);
        // Needs providers that yield a Storable, an AutoOrderApi and a TokenManager;
        // StorableProvider, ConfigProvider and ResourceProvider return exactly those.
        // left out (autoorder.AutoOrdersRepositoryProvider declared nowhere): AutoOrdersRepositoryProvider autoOrdersRepositoryProvider = new AutoOrdersRepositoryProvider(storableProvider, configProvider, resourceProvider);
        // left out (app.di.providers.CatalogUseCaseFactory declared nowhere): CatalogUseCaseFactory catalogUseCaseFactory = new CatalogUseCaseFactory(autoOrdersRepositoryProvider, 1);
        // left out (app/autoorder/AutoOrdersFactory out for good: another version's list view model; AutoOrdersRepositoryFactory declared nowhere): AutoOrdersFactory autoOrdersFactory = new AutoOrdersFactory(autoOrdersRepositoryProvider);
        DataProvider dataProvider = new DataProvider(appDependencies);
        // The nested providers only store appDependencies when built. They read from it only when
        // get() is called.
        AppContextProvider appContextProvider = new AppContextProvider(appDependencies);
        // The trailing int arguments here and below select the variant each factory builds, so
        // changing them changes what is produced.
        // left out (app.placemark.PlacemarkManagerProvider declared nowhere): PlacemarkManagerProvider placemarkManagerProvider = new PlacemarkManagerProvider(appContextProvider, 0);
        SettingsProvider settingsProvider = new SettingsProvider(appDependencies);
        // This provider is built over the context provider with variant 2. The later one is built
        // over the purchase repository provider with variant 0.
        PurchaseProvider purchaseProvider = new PurchaseProvider(appContextProvider, 2);
        // left out (app.order.payment.PaymentUseCaseProvider declared nowhere): PaymentUseCaseProvider paymentUseCaseProvider = new PaymentUseCaseProvider(settingsProvider, resourceProvider, purchaseProvider);
        ThemeProvider themeProvider = new ThemeProvider(appDependencies);
        KeyProvider keyProvider = new KeyProvider(appDependencies);
        // left out (app.autoorder4.AutoOrderUseCaseFactory declared nowhere): AutoOrderUseCaseFactory autoOrderUseCaseFactory = new AutoOrderUseCaseFactory(autoOrdersRepositoryProvider, dataProvider, placemarkManagerProvider, paymentUseCaseProvider, themeProvider, keyProvider, 0);
        RouterProvider routerProvider = new RouterProvider(appDependencies);
        // Given the PurchaseApi provider and the TokenManager provider, the same two inputs that
        // createAutoOrdersViewModel passes to each PurchaseRepository.
        PurchaseRepositoryProvider purchaseRepositoryProvider = new PurchaseRepositoryProvider(routerProvider, resourceProvider);
        PurchaseProvider purchaseProvider2 = new PurchaseProvider(purchaseRepositoryProvider, 0);
        // left out (purchase.PurchaseFactory declared nowhere): PurchaseFactory purchaseFactory = new PurchaseFactory(purchaseRepositoryProvider, 0);
        // The result is discarded; constructing it only runs the constructor, and nothing keeps
        // the graph.
        // left out (app/autoorder/hint/ViewModelFactory out for good: another version's graph of the list's view model, dropped here; createAutoOrdersViewModel builds the list's view model): new ViewModelFactory(catalogUseCaseFactory, autoOrdersFactory, autoOrderUseCaseFactory, purchaseProvider2, purchaseFactory, themeProvider, keyProvider);
        new RemoteProvider(appDependencies);
        // Like RemoteProvider just above, its constructor only stores appDependencies.
        new NavigatorProvider(appDependencies);
        StorageProvider storageProvider = new StorageProvider(appDependencies);
        // left out (app/autoorder/hint/SessionBinderFactory out for good: dropped here, its get() called by nothing; SessionBinder, TelteVelLauncherFactory declared nowhere): new SessionBinderFactory(storageProvider);
        // left out (app.autoorder4.AutoOrderCacheProvider declared nowhere): new AutoOrderCacheProvider(0, dataProvider);
        new SessionProvider(appDependencies);
        // Runs on every construction of this component, not only the first.
        // left out (appcontext.ContextProvider, viewfinder.ViewFinder declared nowhere): ContextProvider.install(new ViewFinder());
    }

    /**
     * Fills in the PickupScreen's navigator holder and then its router from the app component.
     * Both calls get the storableProvider holder, which DoubleCheck makes the same object, so both
     * are built over one MessageSender holder.
     */
    @Override
    public final void inject(PickupScreen pickupScreen) {
        ValueHolder<MessageSender> valueHolder = this.storableProvider.get();
        pickupScreen.navigatorHolder = CiceroneModule.provideNavigatorHolder(this.appComponent, valueHolder);
        pickupScreen.router = RouterModule.provideRouter(this.appComponent, this.storableProvider.get());
    }

    /**
     * Builds the view model and its whole graph on every call. The graph gets two repositories
     * from createRepository, two PurchaseRepository objects and two ContextStringProviders, with
     * filterState, tokenManager and context read again for each consumer. Every AppDependencies
     * value is checked with ApiUtils.checkNotNull except eventBroadcaster, broadcaster, flowRouter
     * and paymentCallbackHandler.
     */
    @Override
    public final AutoOrdersViewModel createAutoOrdersViewModel() {
        AppDependencies appDependencies = this.component;
        ScreenDependencies screenDependencies = appDependencies.screenDependencies();
        // screenDependencies is read and checked before anything else is built.
        ApiUtils.checkNotNull(screenDependencies);
        // This first repository feeds the patterns use case. A second createRepository call later
        // feeds the status-edit use case, so the two use cases never hold the same repository
        // object.
        AutoOrdersRepository autoOrdersRepository = createRepository();
        FilterState filterState = appDependencies.filterState();
        ApiUtils.checkNotNull(filterState);
        GetAutoOrderPatternsUseCase getAutoOrderPatternsUseCase = new GetAutoOrderPatternsUseCase(autoOrdersRepository, filterState);
        ContentsApi contentsApi = appDependencies.contentsApi();
        ApiUtils.checkNotNull(contentsApi);
        ContentRepository contentRepository = new ContentRepository(contentsApi);
        CityRepository cityRepository = appDependencies.cityRepository();
        ApiUtils.checkNotNull(cityRepository);
        StockChecker stockChecker = appDependencies.stockChecker();
        ApiUtils.checkNotNull(stockChecker);
        OrdersApi ordersApi = appDependencies.ordersApi();
        ApiUtils.checkNotNull(ordersApi);
        TokenManager tokenManager = appDependencies.tokenManager();
        ApiUtils.checkNotNull(tokenManager);
        // ProfileRepository takes stockChecker, ordersApi and tokenManager. Here it feeds only the
        // location interactor, which pairs it with cityRepository.
        ProfileRepository profileRepository = new ProfileRepository(stockChecker, ordersApi, tokenManager);
        GetLocationInteractor getLocationInteractor = new GetLocationInteractor(cityRepository, profileRepository);
        // Combines a ContentRepository over contentsApi with the location interactor.
        GetAutoOrderInstructionsUseCase getAutoOrderInstructionsUseCase = new GetAutoOrderInstructionsUseCase(contentRepository, getLocationInteractor);
        PurchaseApi purchaseApi = appDependencies.purchaseApi();
        ApiUtils.checkNotNull(purchaseApi);
        TokenManager tokenManager2 = appDependencies.tokenManager();
        ApiUtils.checkNotNull(tokenManager2);
        // The first of two separate PurchaseRepository objects, each over fresh purchaseApi and
        // tokenManager reads. This one goes to RegisterPurchaseUseCase and the second to
        // RegisterTelteVelUseCase.
        PurchaseRepository purchaseRepository = new PurchaseRepository(purchaseApi, tokenManager2);
        RegisterPurchaseUseCase registerPurchaseUseCase = new RegisterPurchaseUseCase(purchaseRepository);
        PurchaseApi purchaseApi2 = appDependencies.purchaseApi();
        ApiUtils.checkNotNull(purchaseApi2);
        TokenManager tokenManager3 = appDependencies.tokenManager();
        ApiUtils.checkNotNull(tokenManager3);
        PurchaseRepository purchaseRepository2 = new PurchaseRepository(purchaseApi2, tokenManager3);
        RegisterTelteVelUseCase registerTelteVelUseCase = new RegisterTelteVelUseCase(purchaseRepository2);
        AutoOrdersRepository autoOrdersRepository2 = createRepository();
        FilterState filterState2 = appDependencies.filterState();
        ApiUtils.checkNotNull(filterState2);
        Context context = appDependencies.context();
        ApiUtils.checkNotNull(context);
        ContextStringProvider contextStringProvider = new ContextStringProvider(context);
        OrdersApi ordersApi2 = appDependencies.ordersApi();
        ApiUtils.checkNotNull(ordersApi2);
        TokenManager tokenManager4 = appDependencies.tokenManager();
        ApiUtils.checkNotNull(tokenManager4);
        Context context1 = appDependencies.context();
        ApiUtils.checkNotNull(context1);
        // PlacemarkManager gets its own context read. It goes only into the OrdersRepository used
        // by the status-edit use case.
        PlacemarkManager placemarkManager = new PlacemarkManager(context1);
        OrdersRepository ordersRepository = new OrdersRepository(ordersApi2, tokenManager4, placemarkManager);
        // Both broadcasters are passed on without a null check.
        EventBroadcaster eventBroadcaster = appDependencies.eventBroadcaster();
        EventBroadcaster eventBroadcaster2 = appDependencies.broadcaster();
        // eventBroadcaster and broadcaster have the same type, so swapping these two arguments
        // would still compile but hand each one to the other's slot.
        EditAutoOrderStatusUseCase editAutoOrderStatusUseCase = new EditAutoOrderStatusUseCase(autoOrdersRepository2, filterState2, contextStringProvider, ordersRepository, eventBroadcaster, eventBroadcaster2);
        FilterState filterState3 = appDependencies.filterState();
        ApiUtils.checkNotNull(filterState3);
        // The cache holder gets a third, separate filterState read.
        AutoOrderCacheHolder autoOrderCacheHolder = new AutoOrderCacheHolder(filterState3);
        // The six constructor arguments are positional, so the order of the use cases and the
        // cache holder must match AutoOrderComponent's constructor.
        AutoOrderComponent autoOrderComponent = new AutoOrderComponent(getAutoOrderPatternsUseCase, getAutoOrderInstructionsUseCase, registerPurchaseUseCase, registerTelteVelUseCase, editAutoOrderStatusUseCase, autoOrderCacheHolder);
        FlowRouter flowRouter = appDependencies.flowRouter();
        PurchaseFlowCoordinator paymentCallbackHandler = appDependencies.paymentCallbackHandler();
        // flowRouter and paymentCallbackHandler reach FlowSource without a null check.
        FlowSource flowSource = new FlowSource(flowRouter, paymentCallbackHandler);
        Context context2 = appDependencies.context();
        ApiUtils.checkNotNull(context2);
        // This second ContextStringProvider goes straight into the view model, apart from the one
        // inside the status-edit use case.
        ContextStringProvider contextStringProvider2 = new ContextStringProvider(context2);
        return new AutoOrdersViewModel(screenDependencies, autoOrderComponent, flowSource, contextStringProvider2);
    }

    /**
     * Builds a new AutoOrdersRepository from the storable, the auto-order API and the token
     * manager, each checked for null. createAutoOrdersViewModel calls it twice, and each call
     * returns a distinct repository.
     */
    public final AutoOrdersRepository createRepository() {
        AppDependencies appDependencies = this.component;
        b_2<String, Boolean, Boolean> storable = appDependencies.storable();
        ApiUtils.checkNotNull(storable);
        AutoOrderApi autoOrderApi = appDependencies.autoOrderApi();
        ApiUtils.checkNotNull(autoOrderApi);
        TokenManager tokenManager = appDependencies.tokenManager();
        ApiUtils.checkNotNull(tokenManager);
        return new AutoOrdersRepository(storable, autoOrderApi, tokenManager);
    }

    /**
     * get() returns appDependencies.context(), checked for null; nothing is cached between calls.
     */
    public static final class AppContextProvider implements Provider {
        public final AppDependencies component;

        public AppContextProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Context context = component.context();
            ApiUtils.checkNotNull(context);
            return context;
        }
    }

    /**
     * get() returns the AutoOrderApi from appDependencies, checked for null.
     */
    public static final class ConfigProvider implements Provider {
        public final AppDependencies component;

        public ConfigProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            AutoOrderApi autoOrderApi = component.autoOrderApi();
            ApiUtils.checkNotNull(autoOrderApi);
            return autoOrderApi;
        }
    }

    /**
     * get() returns the FilterState from appDependencies, checked for null.
     */
    public static final class DataProvider implements Provider {
        public final AppDependencies component;

        public DataProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            FilterState filterState = component.filterState();
            ApiUtils.checkNotNull(filterState);
            return filterState;
        }
    }

    /**
     * get() returns broadcaster() without a null check.
     */
    public static final class KeyProvider implements Provider {
        public final AppDependencies component;

        public KeyProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            return component.broadcaster();
        }
    }

    /**
     * get() returns flowRouter() without a null check.
     */
    public static final class NavigatorProvider implements Provider {
        public final AppDependencies component;

        public NavigatorProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            return component.flowRouter();
        }
    }

    /**
     * get() returns the AnalyticsDispatcher, checked for null.
     */
    public static final class RemoteProvider implements Provider {
        public final AppDependencies component;

        public RemoteProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            AnalyticsDispatcher analyticsDispatcher = component.analyticsDispatcher();
            ApiUtils.checkNotNull(analyticsDispatcher);
            return analyticsDispatcher;
        }
    }

    /**
     * get() returns the TokenManager, checked for null. It is the token source handed to
     * PurchaseRepositoryProvider in the constructor.
     */
    public static final class ResourceProvider implements Provider {
        public final AppDependencies component;

        public ResourceProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            TokenManager tokenManager = component.tokenManager();
            ApiUtils.checkNotNull(tokenManager);
            return tokenManager;
        }
    }

    /**
     * get() returns the PurchaseApi, checked for null. PurchaseRepositoryProvider uses it as its
     * API source.
     */
    public static final class RouterProvider implements Provider {
        public final AppDependencies component;

        public RouterProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            PurchaseApi purchaseApi = component.purchaseApi();
            ApiUtils.checkNotNull(purchaseApi);
            return purchaseApi;
        }
    }

    /**
     * get() returns the ErrorHandler, checked for null.
     */
    public static final class SessionProvider implements Provider {
        public final AppDependencies component;

        public SessionProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            ErrorHandler errorHandler = component.errorHandler();
            ApiUtils.checkNotNull(errorHandler);
            return errorHandler;
        }
    }

    /**
     * get() returns the OrdersApi, checked for null.
     */
    public static final class SettingsProvider implements Provider {
        public final AppDependencies component;

        public SettingsProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApi = component.ordersApi();
            ApiUtils.checkNotNull(ordersApi);
            return ordersApi;
        }
    }

    /**
     * get() returns paymentCallbackHandler() without a null check.
     */
    public static final class StorageProvider implements Provider {
        public final AppDependencies component;

        public StorageProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            return component.paymentCallbackHandler();
        }
    }

    /**
     * get() returns the storable from appDependencies, checked for null, the same value
     * createRepository reads directly.
     */
    public static final class StorableProvider implements Provider {
        public final AppDependencies component;

        public StorableProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            b_2<String, Boolean, Boolean> storable = this.component.storable();
            ApiUtils.checkNotNull(storable);
            return storable;
        }
    }

    /**
     * get() returns eventBroadcaster() without a null check; KeyProvider returns broadcaster()
     * instead.
     */
    public static final class ThemeProvider implements Provider {
        public final AppDependencies component;

        public ThemeProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            return component.eventBroadcaster();
        }
    }
}
