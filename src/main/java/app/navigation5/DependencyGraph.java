/*
 * Assembles a provider graph for LocationViewModel from one FeatureDependencies component and
 * exposes the result through getNavigator. The constructor wraps single component getters in small
 * nested Provider classes and feeds them into composite providers and factories. It then wraps the
 * root object in a FlowFactory held by store. The nested providers call the component again on
 * every get(), so nothing is cached at this level. bind only touches its arguments.
 */
package app.navigation5;

import androidx.lifecycle.f0_2;

import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;
import app.auth3.TokenManager;
import autoorder.AutoOrderDependencies;
import callcenter.CallCenterProvider;
import catalog.CatalogProvider;
import checks.ApiUtils;
import app.location.CityRepository;
import app.di4.ServiceOrComponentProvider;
import app.navigation10.DialogCoordinator;
import domain.express.ExpressManager;
import holder.ContextProvider;
import app.di.inject.CompositeFactory;
import app.location.screen.FlowFactory;
import app.location.screen.LocationBottomSheet;
import app.location.screen.LocationViewModel;
import app.login3.LoginDependencyProvider;
import profile.AccessTokenProvider;
import app.domain.profile.RouterProvider;
import javax.inject.Provider;
import app.screen.ScreenDependencies;
import storage.StoredValueProvider;
import app.base.viewmodel.StringResources;

public final class DependencyGraph implements ScreenNavigation {
    /**
     * Set from the constructor's first argument and read only by bind, which uses it just for a
     * null check.
     */
    public final StringResources navigator;
    /**
     * Built once in the constructor; getNavigator reads its value field on every call.
     */
    public final ContextProvider store;

    /**
     * Casts store.value straight to LocationViewModel.Factory, so the call throws
     * ClassCastException if ContextProvider.of left another type there.
     */
    @Override
    public final LocationViewModel.Factory getNavigator() {
        return (LocationViewModel.Factory) this.store.value;
    }

    /**
     * Each nested provider holds the same FeatureDependencies and forwards get() to one getter on
     * it. This one and seven others pass the result through ApiUtils.checkNotNull.
     * AppDispatchersProvider, AppConfigProvider, RemoteConfigProvider and AppRouterProvider return
     * their result unchecked.
     */
    public static final class DialogCoordinatorProvider implements Provider {
        public final FeatureDependencies component;

        public DialogCoordinatorProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            DialogCoordinator dialogCoordinator = component.getDialogCoordinator();
            ApiUtils.checkNotNull(dialogCoordinator);
            return dialogCoordinator;
        }
    }

    /**
     * Returns getAppDispatchers() with no null check, so whatever the component gives is handed
     * back as is.
     */
    public static final class AppDispatchersProvider implements Provider {
        public final FeatureDependencies component;

        public AppDispatchersProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getAppDispatchers();
        }
    }

    /**
     * Shared by AccessTokenProvider and CatalogProvider, so both draw from the component's
     * getTokenManager on each call.
     */
    public static final class TokenManagerProvider implements Provider {
        public final FeatureDependencies component;

        public TokenManagerProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TokenManager tokenManager = component.getTokenManager();
            ApiUtils.checkNotNull(tokenManager);
            return tokenManager;
        }
    }

    /**
     * Returns the component's observable storage, typed with three String arguments; it feeds
     * StoredValueProvider.
     */
    public static final class ObservableStorageProvider implements Provider {
        public final FeatureDependencies component;

        public ObservableStorageProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String> store = component.getObservableStorage();
            ApiUtils.checkNotNull(store);
            return store;
        }
    }

    /**
     * A single instance serves LoginDependencyProvider, CompositeFactory and
     * ServiceOrComponentProvider.
     */
    public static final class CityRepositoryProvider implements Provider {
        public final FeatureDependencies component;

        public CityRepositoryProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CityRepository repository = component.getCityRepository();
            ApiUtils.checkNotNull(repository);
            return repository;
        }
    }

    /**
     * This provider and StockCheckerProvider below are used only by CatalogProvider.
     */
    public static final class OrdersApiProvider implements Provider {
        public final FeatureDependencies component;

        public OrdersApiProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApi = component.getOrdersApi();
            ApiUtils.checkNotNull(ordersApi);
            return ordersApi;
        }
    }

    public static final class StockCheckerProvider implements Provider {
        public final FeatureDependencies component;

        public StockCheckerProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            StockChecker stockChecker = component.getStockChecker();
            ApiUtils.checkNotNull(stockChecker);
            return stockChecker;
        }
    }

    /**
     * Consumed only by AutoOrderDependencies.
     */
    public static final class ExpressManagerProvider implements Provider {
        public final FeatureDependencies component;

        public ExpressManagerProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ExpressManager expressManager = component.getExpressManager();
            ApiUtils.checkNotNull(expressManager);
            return expressManager;
        }
    }

    /**
     * This provider and RemoteConfigProvider return unchecked values and are combined only in
     * CallCenterProvider.
     */
    public static final class AppConfigProvider implements Provider {
        public final FeatureDependencies component;

        public AppConfigProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getConfig();
        }
    }

    public static final class RemoteConfigProvider implements Provider {
        public final FeatureDependencies component;

        public RemoteConfigProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getRemoteConfig();
        }
    }

    /**
     * Its checked value goes into f0_2 at the end of the constructor, together with the dialog
     * coordinator, auto-order, call-center and router providers.
     */
    public static final class ScreenDependenciesProvider implements Provider {
        public final FeatureDependencies component;

        public ScreenDependenciesProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ScreenDependencies deps = component.getScreenDependencies();
            ApiUtils.checkNotNull(deps);
            return deps;
        }
    }

    public static final class AppRouterProvider implements Provider {
        public final FeatureDependencies component;

        public AppRouterProvider(FeatureDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getAppRouter();
        }
    }

    /**
     * The second argument, named appRouter, is the FeatureDependencies component behind every
     * nested provider; the first argument only fills navigator. Construction runs bottom-up, so
     * each object is built after everything passed into it. Several leaves are shared, such as
     * tokenManagerProvider, catalogProvider and cityRepositoryProvider, so every composite draws
     * from the same source. The trailing int arguments are passed on unchanged to the receiving
     * classes.
     */
    public DependencyGraph(StringResources accountRepository, FeatureDependencies appRouter) {
        this.navigator = accountRepository;
        DialogCoordinatorProvider dialogCoordinatorProvider = new DialogCoordinatorProvider(appRouter);
        AppDispatchersProvider appDispatchersProvider = new AppDispatchersProvider(appRouter);
        TokenManagerProvider tokenManagerProvider = new TokenManagerProvider(appRouter);
        AccessTokenProvider accessTokenProvider = new AccessTokenProvider(tokenManagerProvider, 0);
        ObservableStorageProvider observableStorageProvider = new ObservableStorageProvider(appRouter);
        StoredValueProvider storedValueProvider = new StoredValueProvider(2, observableStorageProvider);
        // RouterProvider takes both the access-token provider and the storage-backed provider
        // built just above.
        RouterProvider routerProvider = new RouterProvider(accessTokenProvider, storedValueProvider);
        CityRepositoryProvider cityRepositoryProvider = new CityRepositoryProvider(appRouter);
        OrdersApiProvider ordersApiProvider = new OrdersApiProvider(appRouter);
        StockCheckerProvider stockCheckerProvider = new StockCheckerProvider(appRouter);
        // catalogProvider is reused by LoginDependencyProvider, CompositeFactory and
        // ServiceOrComponentProvider, so it must exist before all three.
        CatalogProvider catalogProvider = new CatalogProvider(ordersApiProvider, stockCheckerProvider, tokenManagerProvider, 1);
        LoginDependencyProvider loginDependencyProvider = new LoginDependencyProvider(cityRepositoryProvider, catalogProvider, 1);
        CompositeFactory compositeFactory = new CompositeFactory(catalogProvider, cityRepositoryProvider, accessTokenProvider);
        ServiceOrComponentProvider serviceOrComponentProvider = new ServiceOrComponentProvider(cityRepositoryProvider, catalogProvider);
        ExpressManagerProvider expressManagerProvider = new ExpressManagerProvider(appRouter);
        // Gathers six providers built above and becomes the second input to f0_2.
        AutoOrderDependencies autoOrderDependencies = new AutoOrderDependencies(appDispatchersProvider, routerProvider, loginDependencyProvider, compositeFactory, serviceOrComponentProvider, expressManagerProvider, 1);
        AppConfigProvider appConfigProvider = new AppConfigProvider(appRouter);
        RemoteConfigProvider remoteConfigProvider = new RemoteConfigProvider(appRouter);
        CallCenterProvider callCenterProvider = new CallCenterProvider(appConfigProvider, remoteConfigProvider, 2);
        ScreenDependenciesProvider screenDependenciesProvider = new ScreenDependenciesProvider(appRouter);
        AppRouterProvider appRouterProvider = new AppRouterProvider(appRouter);
        f0_2 screenFactory = new f0_2(dialogCoordinatorProvider, autoOrderDependencies, callCenterProvider, screenDependenciesProvider, appRouterProvider);
        // screenFactory is the root of the graph; it is wrapped in a FlowFactory and then in
        // ContextProvider.of, and only that wrapper is kept.
        this.store = ContextProvider.of(new FlowFactory(screenFactory));
    }

    @Override
    public final void bind(LocationBottomSheet locationBottomSheet) {
        // Nothing is injected; only the arguments are null-checked.
        StringResources accountRepository = this.navigator;
        // navigator comes straight from the first constructor argument, so a null there surfaces
        // here rather than at construction.
        accountRepository.getClass();
        locationBottomSheet.getClass();
    }
}
