package app.di5;

import actionhandler.RetainedMarker20;
import app.callback2.ResultProvider;
import app.cart.PendingCartManager;
import app.cart5.CartDepsManager;
import app.di.graph.CartRepository;
import components.ParentComponent;
import feature.bonuses.WriteOffBonusesUseCase;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import app.bank.PurchaseRepository;
import app.bank.TelteVelRepository;
import app.purchase.sbp.GetSbpBanksUseCase;
import purchase.RegisterPurchaseUseCase;
import purchase.RegisterTelteVelUseCase;
import android.location.LocationManager;
import app.auth.LoginRepository;
import app.auth.LoginRepositoryImpl;
import app.di.factories.PostPhoneForConfirmCodeUseCase;
import app.di.inject.GetLocationInteractor;
import app.di.inject.GetPopularCitiesUseCase;
import app.di.inject.PostExpressAddressUseCase;
import app.di.inject.SearchCitiesUseCase;
import app.di.inject.UpdateProfileCityUseCase;
import app.domain.profile.IsRefreshTokenValidUseCase;
import app.location.CityRepository;
import app.location2.LocationRepositoryImpl;
import app.login2.EmailSignInInteractor;
import app.password.update.ChangePasswordUseCase;
import app.login7.PostCodeConfirmationByDestinationUseCase;
import app.login7.PostCodeConfirmationInteractor;
import app.placemark.ContextStringProvider;
import app.storage.CityInfoProvider;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import actionhandler.AuthSuccessfulAction;
import actionhandler.EventBroadcaster;
import api.PurchaseApi;
import app.analytics.AnalyticsDispatcher;
import app.analytics2.EventTypeFilter;
import app.analytics3.AppMetricaAnalyticsTracker;
import app.analytics3.LoggingAnalyticsTracker;
import app.auth.crypto.EncryptedTokenStorage;
import app.cart2.CartStore;
import app.cart5.ProductsInCartHolder;
import app.device.DeviceApiImpl;
import app.device.DeviceIdRepository;
import app.device.DeviceInfo;
import app.device.DeviceInfoHolder;
import app.di.providers2.CryptographyManager;
import app.di.providers2.IsBiometricEnabledUseCase;
import app.di.providers2.LoginCleanupUseCase;
import app.di.providers2.PostDeviceUseCase;
import app.di.providers2.SaveCryptedRenewRefreshTokenUseCase;
import app.di4.AdapterFactoryProvider;
import app.di4.AppModule;
import app.error.ErrorHandler;
import app.flow.ErrorEventBus;
import app.messaging.MessageSender;
import app.messaging.ValueHolder;
import app.navigation2.CiceroneModule;
import app.navigation8.NavigationState;
import app.navigation8.RouterHolder;
import dagger.internal.DoubleCheck;
import app.order.payment.OrdersRepository;
import app.placemark.PlacemarkManager;
import autoorder.AutoOrdersRepository;
import dagger.internal.Provider;
import app.network.AuthErrorMapper;
import app.recipient.RecipientApi;
import app.screen.ScreenDependencies;
import app.storage.AccessTokenProvider;
import app.storage.ApiEnvironmentProvider;
import app.storage.ApplicationPrefsProvider;
import app.storage.AutoOrderHintModule;
import app.storage.DeviceIdProvider;
import app.storage.EncryptedRefreshTokenProvider;
import app.storage.prefs.PreferenceObservables;
import app.token.TokenManagerImpl;
import auth.TokenManager;
import com.squareup.moshi.Moshi;
import coordinator.BaseCoordinator;
import environment.ApiEnvironmentRepository;
import environment.DeviceInfoProvider;
import environment.MessagingServiceProviderImpl;
import errors.ErrorType;
import navigation.NavigatorHolder;
import okhttp3.OkHttpClient;
import petshop.network.api.AddressApi;
import petshop.network.api.AuthApi;
import petshop.network.api.AutoOrderApi;
import petshop.network.api.CartApi;
import petshop.network.api.CatalogApi;
import petshop.network.api.CityApi;
import petshop.network.api.ContentsApi;
import petshop.network.api.DeeplinkApi;
import petshop.network.api.ExpressAddressApi;
import petshop.network.api.FavoritesApi;
import petshop.network.api.MigrationApi;
import petshop.network.api.OrdersApi;
import petshop.network.api.PickupApi;
import petshop.network.api.ProductApi;
import petshop.network.api.StockChecker;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import ru.teldevex.petshop.network.models.error.ServerException;
import ru.teldevex.roboswag.core.observables.storable.b_2;
import tabs.TabControllerDependencies;
import token.AccessTokenRepository;
import token.MigrationFlag;
import token.MigrationRepository;
import token.RefreshTokenRepository;

/**
 * The root of the graph (the application's component), written by hand in the form of the
 * decompiled components: singletons are DoubleCheck providers built once in the constructor and
 * read through SwitchingProvider ids. It starts narrow: the tab host's dependencies (the per-tab
 * routers, the current tab holder, the tab host's own router and its navigator holder) and the core that
 * every feature reads (storage, network clients, session, analytics, errors, broadcasters). The other
 * feature interfaces of AppComponent, injectApp and injectActivity join as their parts come in.
 */
public final class ApplicationComponentImpl implements TabControllerDependencies,
        app.deeplink.di.DeeplinkDependencies,
        soltatro.NotificationServiceComponent,
        app.injection.screen.ScreenInjector,
        app.elvelor.GalvaVanComponent2,
        ResultProvider,
        ParentComponent,
        app.privacy.component.PrivacyPolicyDependencies,
        app.di6.AppDependencies,
        soltatro.ErrorPlaceholderDeps,
        productinjection.ProductDependencies,
        app.di.products.ProductScreenHost,
        app.catalog.di.AppDependencies,
        app.chat.ExtendedSink,
        di3.AppComponent,
        app.callcenter3.CallCenterDependencies,
        favoritesdi.FavoritesDependencies,
        app.location_selector.di.LocationSelectorDeps,
        auth.footer.di.AuthFooterDeps,
        app.di10.ParentComponent,
        app.search.bridge.SearchScreenProvider,
        autoorderdi.AutoOrderScreenComponent,
        app.dependencies.ActionHandler,
        app.cityreplacedi.CitySelectionDependencies,
        locationdi.LocationDependencies,
        di2.AppComponentBuilders,
        app.profile.mydata.MyDataDependencies, app.presentation.factory.ViewModelFactoryOwner,
        app.purchase.di.PaymentComponent, app.teltevel.di.TelteVelDependencies,
        app.debug.di.DebugPanelComponent2, purchasedi.PurchaseConfirmDependencies, app.orderproducts.di.OrderProductsDependencies,
        soltatro.SearchFiltersDependencies, app.di.component2.ShopDependencies {
    public final Application application;
    public final ApplicationComponentImpl applicationComponent = this;
    public final Provider<RouterHolder> routerHolderProvider;
    public final Provider<NavigationState> navigationStateProvider;
    public final Provider<ValueHolder<MessageSender>> tabControllerCiceroneProvider;
    public final AutoOrderHintModule storageModule = new AutoOrderHintModule();
    public final AppModule appModule = new AppModule();
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<ApiEnvironmentRepository> apiEnvironmentRepositoryProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<CartStore> cartStoreProvider;
    public final Provider<TokenManager> tokenManagerProvider;
    public final Provider<EventTypeFilter> currentScreenParameterProvider;
    public final Provider<AnalyticsDispatcher> analyticsProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<MigrationFlag> loginScenarioProvider;
    public final Provider<CartRepository> cartRepositoryProvider;
    public final Provider<PendingCartManager> pendingCartManagerProvider;
    public final Provider<PurchaseRepository> purchaseRepositoryProvider;
    public final Provider<TelteVelRepository> telteVelRepositoryProvider;
    public final Provider<app.profile3.ProfileRepository> profileRepositoryProvider;
    /** One service per API interface, made by the one Retrofit. */
    private final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();
    /** One broadcaster per qualifier (actionhandler/Qualifiers.kt): every feature naming the qualifier shares it. */
    private final Map<Class<? extends Annotation>, EventBroadcaster<?>> broadcasters = new ConcurrentHashMap<>();

    public ApplicationComponentImpl(Application application) {
        this.application = application;
        this.routerHolderProvider = DoubleCheck.provider(new SwitchingProvider<RouterHolder>(this, 0));
        this.navigationStateProvider = DoubleCheck.provider(new SwitchingProvider<NavigationState>(this, 1));
        this.tabControllerCiceroneProvider = DoubleCheck.provider(new SwitchingProvider<ValueHolder<MessageSender>>(this, 2));
        this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(this, 3));
        this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(this, 4));
        this.apiEnvironmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApiEnvironmentRepository>(this, 5));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 6));
        this.cartStoreProvider = DoubleCheck.provider(new SwitchingProvider<CartStore>(this, 7));
        this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<TokenManager>(this, 8));
        this.currentScreenParameterProvider = DoubleCheck.provider(new SwitchingProvider<EventTypeFilter>(this, 9));
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsDispatcher>(this, 10));
        this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(this, 11));
        this.loginScenarioProvider = DoubleCheck.provider(new SwitchingProvider<MigrationFlag>(this, 12));
        this.cartRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CartRepository>(this, 1000));
        this.pendingCartManagerProvider = DoubleCheck.provider(new SwitchingProvider<PendingCartManager>(this, 1001));
        this.purchaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseRepository>(this, 1200));
        this.telteVelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TelteVelRepository>(this, 1201));
        this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.profile3.ProfileRepository>(this, 1800));
    }

    // --- core: storage, network, session, analytics, errors, broadcasters ---

    public Context context() {
        return application;
    }

    public SharedPreferences prefs() {
        return preferencesProvider.get();
    }

    public Moshi moshi() {
        return moshiProvider.get();
    }

    /** The API_ENVIRONMENT setting (debug panel): when set, the app talks to that server instead of the default. */
    public ApiEnvironmentRepository apiEnvironmentRepository() {
        return apiEnvironmentRepositoryProvider.get();
    }

    public OkHttpClient okHttpClient() {
        return new OkHttpClient.Builder().addInterceptor((AuthErrorMapper) new app.network.NetworkFactoryProvider(moshiProvider, 0).get()).build();
    }

    public Retrofit retrofit() {
        return retrofitProvider.get();
    }

    @SuppressWarnings("unchecked")
    private <T> T api(Class<T> service) {
        return (T) apis.computeIfAbsent(service, it -> retrofit().create(it));
    }

    public CatalogApi catalogApi() { return api(CatalogApi.class); }
    public CartApi cartApi() { return api(CartApi.class); }
    public OrdersApi ordersApi() { return api(OrdersApi.class); }
    public StockChecker stockChecker() { return api(StockChecker.class); }
    public AutoOrderApi autoOrderApi() { return api(AutoOrderApi.class); }
    public AddressApi addressApi() { return api(AddressApi.class); }
    public AuthApi authApi() { return api(AuthApi.class); }
    public CityApi cityApi() { return api(CityApi.class); }
    public ContentsApi contentsApi() { return api(ContentsApi.class); }
    public DeeplinkApi deeplinkApi() { return api(DeeplinkApi.class); }
    public ExpressAddressApi expressAddressApi() { return appModule.provideExpressAddressApi(retrofit()); }
    public FavoritesApi favoritesApi() { return api(FavoritesApi.class); }
    public PickupApi pickupApi() { return api(PickupApi.class); }
    public ProductApi productApi() { return api(ProductApi.class); }
    public PurchaseApi purchaseApi() { return api(PurchaseApi.class); }
    public RecipientApi recipientApi() { return api(RecipientApi.class); }
    public MigrationApi migrationApi() { return api(MigrationApi.class); }

    public CartStore cartStore() {
        return cartStoreProvider.get();
    }

    public TokenManager tokenManager() {
        return tokenManagerProvider.get();
    }

    public DeviceInfoHolder deviceInfoHolder() {
        return new DeviceInfoHolder(new DeviceInfo(application));
    }

    public MigrationFlag loginScenarioRepository() {
        return loginScenarioProvider.get();
    }

    public AnalyticsDispatcher analytics() {
        return analyticsProvider.get();
    }

    public ErrorHandler errorHandler() {
        return errorHandlerProvider.get();
    }

    /** A failed authorization of any screen goes to the error handler, which the activity turns into the login flow. */
    public BaseCoordinator authFailureHandler() {
        return continuation -> {
            errorHandler().showError(new ServerException(ErrorType.UNAUTHORIZED_ACCESS, null, null), true, null);
            return kotlin.Unit.INSTANCE;
        };
    }

    @SuppressWarnings("unchecked")
    public <E> EventBroadcaster<E> broadcaster(Class<? extends Annotation> qualifier) {
        // the recipients' channel posts to every subscriber: the order form and My data each keep their own list
        return (EventBroadcaster<E>) broadcasters.computeIfAbsent(ONE_CHANNEL.getOrDefault(qualifier, qualifier), it -> new EventBroadcaster<>(it == actionhandler.RecipientUpdate.class));
    }

    public ScreenDependencies screenDependencies() {
        return new ScreenDependencies(currentScreenParameterProvider.get(), analytics(), errorHandler(),
                authFailureHandler(), broadcaster(AuthSuccessfulAction.class), noticeNotifier());
    }

    public RouterHolder routerHolder() {
        return routerHolderProvider.get();
    }

    @Override
    public RouterHolder getCiceroneHolder() {
        return routerHolderProvider.get();
    }

    @Override
    public NavigationState getNavigationState() {
        return navigationStateProvider.get();
    }

    /** The tab host's router: tab selections (SelectTabCommand) go through it. */
    public MessageSender getRouter() {
        return tabControllerCiceroneProvider.get().instance;
    }

    @Override
    public NavigatorHolder getTabNavHolder() {
        return CiceroneModule.provideNavigatorHolder(this, tabControllerCiceroneProvider.get());
    }

    // --- addresses, cities, location, pickup points, stores and map ---
    public final Provider<CityRepository> cityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CityRepository>(this, 1600));
    public final Provider<GetLocationInteractor> getLocationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<GetLocationInteractor>(this, 1601));

    /** The chosen city and express address (kept in the preferences), cities from CityApi, the device's position. */
    public CityRepository cityRepository() {
        return cityRepositoryProvider.get();
    }

    /** The location as the app keeps it, synchronized with the profile's (SingleActivity at start, sign-in). */
    public GetLocationInteractor getLocationInteractor() {
        return getLocationInteractorProvider.get();
    }

    public UpdateProfileCityUseCase updateProfileCityUseCase() {
        return new UpdateProfileCityUseCase(profileRepository(), cityRepository(), new IsRefreshTokenValidUseCase(tokenManager()));
    }

    public PostExpressAddressUseCase postExpressAddressUseCase() {
        return new PostExpressAddressUseCase(cityRepository(), profileRepository());
    }

    public GetPopularCitiesUseCase getPopularCitiesUseCase() {
        return new GetPopularCitiesUseCase(cityRepository());
    }

    public SearchCitiesUseCase searchCitiesUseCase() {
        return new SearchCitiesUseCase(cityRepository());
    }

    // --- login, registration, password, code confirmation, email sign-in ---
    public final Provider<LoginRepository> loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(this, 1700));

    public LoginRepository loginRepository() {
        return loginRepositoryProvider.get();
    }

    /** Phone -> a code sent (the answer says sign-in or sign-up). */
    public PostPhoneForConfirmCodeUseCase postPhoneForConfirmCodeUseCase() {
        return new PostPhoneForConfirmCodeUseCase(loginRepository());
    }

    public PostCodeConfirmationByDestinationUseCase postCodeConfirmationByDestinationUseCase() {
        return new PostCodeConfirmationByDestinationUseCase(loginRepository());
    }

    /** The code -> signed in (tokens kept), then the profile's location synchronized. */
    public PostCodeConfirmationInteractor postCodeConfirmationInteractor() {
        return new PostCodeConfirmationInteractor(loginRepository(), tokenManager(), getLocationInteractor());
    }

    public EmailSignInInteractor emailSignInInteractor() {
        return new EmailSignInInteractor(loginRepository(), tokenManager(), getLocationInteractor());
    }

    /** The checked recovery code and the new password -> the password changed and the new tokens kept. */
    public ChangePasswordUseCase changePasswordUseCase() {
        return new ChangePasswordUseCase(loginRepository(), tokenManager());
    }

    // the login flow's listener, one for the app, on the application router:
    public final Provider<app.login8.LoginPresenter> loginPresenterProvider = DoubleCheck.provider(new SwitchingProvider<app.login8.LoginPresenter>(this, 1701));
    public app.login8.LoginPresenter loginPresenter() { return loginPresenterProvider.get(); }

    // --- app start ---
    private Provider<ValueHolder<MessageSender>> appCiceroneProvider;
    private Provider<app.analytics2.AcceptAllFilter> currentCityIdParameterProvider;

    /** The application router's cicerone: SingleActivity's AppNavigator executes its commands. */
    public ValueHolder<MessageSender> appCicerone() {
        if (appCiceroneProvider == null) {
            appCiceroneProvider = DoubleCheck.provider(new SwitchingProvider<ValueHolder<MessageSender>>(this, 600));
        }
        return appCiceroneProvider.get();
    }

    public NavigatorHolder appNavigatorHolder() {
        return CiceroneModule.provideNavigatorHolder(this, appCicerone());
    }

    /** The trackers' "currentCityId" global parameter; SingleActivity sets the city as it changes. */
    public app.analytics2.AcceptAllFilter currentCityIdParameterProvider() {
        if (currentCityIdParameterProvider == null) {
            currentCityIdParameterProvider = DoubleCheck.provider(new SwitchingProvider<app.analytics2.AcceptAllFilter>(this, 601));
        }
        return currentCityIdParameterProvider.get();
    }

    /** The client id, kept in the CLIENT_ID preference. */
    @SuppressWarnings("unchecked")
    public app.storage.ClientIdStore clientIdStore() {
        return new app.storage.ClientIdStore(app.storage.prefs.PreferenceObservables.stringPref("CLIENT_ID", prefs()));
    }

    /** SingleActivity's parseDeeplinkAction bus: the deeplink dialog posts the parsed link there. */
    @Override
    public actionhandler.EventSink<app.link.state.LinkState> parseDeeplinkActionSink() {
        return broadcaster(actionhandler.ParseDeeplinkAction.class);
    }

    /** The push service's members (AppComponent.injectNotificationService). */
    @Override
    public void inject(ru.teldevex.petshop.notifications.PetshopNotificationService service) {
        service.analytics = analytics();
    }

    /** The debug panel's environment switch (it logs the session out on the new server). */
    public app.debugpanel.domain.ApiEnvironmentInteractor apiEnvironmentInteractor() {
        return new app.debugpanel.domain.ApiEnvironmentInteractor(apiEnvironmentRepository(),
                new app.logout.LogoutRepository(tokenManager(), authApi()));
    }

    /** As App.createComponent() builds it: the stateless modules, then the application. */
    public ApplicationComponentImpl(app.storage.AutoOrderHintModule autoOrderHintModule,
            app.di5.ApplicationModule applicationModule, app.di4.AppModule appModule,
            DefaultUseCaseExecutorModule defaultUseCaseExecutorModule,
            LoadMoreParameterModule loadMoreParameterModule, ServiceModule serviceModule,
            FlowModule flowModule, Application application) {
        this(application);
    }

    /**
     * App.dependencies: each feature-dependencies interface this root implements, keyed by its
     * class, to the root itself (the features look their dependencies up by interface).
     */
    public void injectApp(ru.teldevex.petshop.App app) {
        java.util.Map<Class<Object>, Object> dependencies = new java.util.LinkedHashMap<>();
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> feature : type.getInterfaces()) {
                @SuppressWarnings("unchecked") Class<Object> key = (Class<Object>) feature;
                dependencies.put(key, this);
            }
        }
        app.dependencies = dependencies;
    }

    // --- products list, filters and search ---

    /**
     * Qualifier spellings of one channel (a value posted under one name and read under another): the pick-one
     * sheet's result (posted on SelectionActionQualifier; the products list reads SortingProducer, the search
     * SelectionProducerQualifier / SelectionEvents, the delivery periods SelectItemQualifier), the property values
     * the values sheet posts (RetainedMarker01) for the filters sheet (SearchFiltersQualifier), the filters the
     * filters sheet posts (FiltersUpdatingQualifier) for the lists (FilterProducer), and the favorite state
     * (updateProductFavoriteStateAction(), RetainedMarker06).
     */
    static final java.util.Map<Class<? extends Annotation>, Class<? extends Annotation>> ONE_CHANNEL = java.util.Map.ofEntries(
            java.util.Map.entry(actionhandler.MainSuccessAction.class, RetainedMarker20.class), // one main success bus (the code names it both ways)
            java.util.Map.entry(actionhandler.MainSuccessQualifier.class, RetainedMarker20.class), // the root's mainSuccessAction() (the address sheets', the location sheet's messages)
            java.util.Map.entry(actionhandler.SuccessActionQualifier.class, RetainedMarker20.class), // the product card's messages ("Артикул скопирован") go to the main success bus the activity shows
            java.util.Map.entry(actionhandler.CreditAppliedSuccess.class, RetainedMarker20.class), // the order-data sheet's mainSuccessAction ("Получатель добавлен") is the main success bus
            java.util.Map.entry(actionhandler.PaymentTypeEvents.class, actionhandler.PaymentTypeUpdate.class), // the payment sheet's answer is the order form's
            java.util.Map.entry(actionhandler.DeliveryIdEvents.class, actionhandler.DeliveryIdUpdate.class), // the payment sheet's blocker auto-choose: its delivery is the order form's courier answer
            java.util.Map.entry(actionhandler.DeliveryDateEvents.class, actionhandler.DeliveryDateUpdate.class), // ... and its date the order form's date answer
            java.util.Map.entry(actionhandler.RetainedMarker23.class, actionhandler.OrderPickupUpdate.class), // the pickup details' take is the order form's pickup answer
            java.util.Map.entry(actionhandler.SelectedPickup.class, actionhandler.OrderPickupUpdate.class), // the picker hears the details' take/cancel (a cancel shows it again)
            java.util.Map.entry(actionhandler.AddressActionQualifier.class, actionhandler.AddressUpdate.class), // the address form's save/delete is the order form's address answer
            java.util.Map.entry(actionhandler.RetainedMarker07.class, actionhandler.AddressUpdate.class), // My data hears the address form's save/delete (one address bus)
            java.util.Map.entry(actionhandler.RetainedMarker02.class, actionhandler.RecipientUpdate.class), // the recipient sheets' add/edit/delete is the order form's recipient answer
            java.util.Map.entry(actionhandler.BlockersDataUpdate.class, actionhandler.BlockersUpdate.class), // the courier choice hears the form's blockers
            java.util.Map.entry(actionhandler.CartUpdating.class, actionhandler.RetainedMarker13.class), // the form hears the write-off sheet's new cart (the cart's bus)
            java.util.Map.entry(actionhandler.BlockersEvents.class, actionhandler.BlockersUpdate.class), // the payment sheet hears the form's blockers
            java.util.Map.entry(actionhandler.SelectionTime.class, actionhandler.SelectionActionQualifier.class), // the pick-one list's time is the order form's time answer
            java.util.Map.entry(actionhandler.SortingProducer.class, actionhandler.SelectionActionQualifier.class),
            java.util.Map.entry(actionhandler.SelectionProducerQualifier.class, actionhandler.SelectionActionQualifier.class),
            java.util.Map.entry(actionhandler.SelectionEvents.class, actionhandler.SelectionActionQualifier.class),
            java.util.Map.entry(actionhandler.SelectItemQualifier.class, actionhandler.SelectionActionQualifier.class),
            java.util.Map.entry(actionhandler.SearchFiltersQualifier.class, actionhandler.RetainedMarker01.class),
            java.util.Map.entry(actionhandler.FilterProducer.class, actionhandler.FiltersUpdatingQualifier.class),
            java.util.Map.entry(actionhandler.FiltersProducerQualifier.class, actionhandler.FiltersUpdatingQualifier.class),
            java.util.Map.entry(actionhandler.UpdateFavoriteState.class, actionhandler.RetainedMarker06.class),
            java.util.Map.entry(actionhandler.ViewModelFlow.class, actionhandler.RetainedMarker06.class),
            java.util.Map.entry(actionhandler.FavoriteProductProducer.class, actionhandler.RetainedMarker06.class),
            java.util.Map.entry(actionhandler.UpdateProductFavoriteStateProducerQualifier.class, actionhandler.RetainedMarker06.class),
            java.util.Map.entry(actionhandler.UpdateProductFavoriteStateQualifier.class, actionhandler.RetainedMarker06.class));

    /** The pick-one sheet's result channel: the screen that opened the sheet subscribes to the same broadcaster. */
    @Override
    public actionhandler.EventSink<app.di.providers3.SelectItemResult> selectionAction() {
        return broadcaster(actionhandler.SelectionActionQualifier.class);
    }

    /** The products list's host (ProductsFragment finds it in the store): its view model's factory. */
    @Override
    public ru.midabex.app.feature_products.compose.screen.ProductsViewModel.Factory createScreenState() {
        return args -> new ru.midabex.app.feature_products.compose.screen.ProductsViewModel(args, screenDependencies(),
                productsCallbacks(), productsDepsManager(),
                new app.catalog.injection.CatalogProducers(broadcaster(actionhandler.SortingProducer.class),
                        broadcaster(actionhandler.FilterProducer.class), updateProductFavoriteStateAction()),
                new app.placemark.ContextStringProvider(application));
    }

    /** The navigation fragment's navigator holder and router come with app/di/products/ProductsScreenComponent (listed). */
    @Override
    public void setListener(androidx.fragment.app.Fragment listener) {
    }

    /** The products list's use cases: the catalog (token per call), the location, the cart, the favorites. */
    @SuppressWarnings("unchecked")
    public ru.midabex.app.feature_products.compose.screen.ProductsDepsManager productsDepsManager() {
        return new ru.midabex.app.feature_products.compose.screen.ProductsDepsManager(
                new app.catalog.data.CatalogRepository(catalogApi(), tokenManager()), getLocationInteractor(),
                new app.domain.profile.IsUserAuthorizedInteractor(new IsRefreshTokenValidUseCase(tokenManager()),
                        new AccessTokenRepository((b_2<String, String, String>) new AccessTokenProvider(storageModule, preferencesProvider).get())),
                cartDepsManager(), setFavoritesStateInteractor(), cartStore());
    }

    /** Where the products list goes: on the current tab's router. */
    public coordinator.ProductsCallbacks productsCallbacks() {
        return new coordinator.ProductsCallbacks() {
            @Override public void close() { getNavigationState().getRouter().sendPing(); }
            @Override public void userClickSearch(app.products.args.SearchQueryArgs args) {
                getNavigationState().getRouter().sendMessage(new app.ui.search.SearchScreen(args));
            }
            @Override public void userClickSaleItem(app.products.args.ProductsListArgs args) {
                getNavigationState().getRouter().sendMessage(new products.ProductsFragmentFactory(args));
            }
            @Override public void openProductCard(app.products.args.ProductArgs args) {
                getNavigationState().getRouter().sendMessage(new productflow.ProductScreen(args));
            }
        };
    }

    // --- search: the search screen ---

    /**
     * The search screen's view model factory. SearchFragment's component lookup (SearchScreenProvider) finds this root:
     * the decompiled search graph of SearchFragment.compute() is declared nowhere.
     */
    @Override
    public ru.midabex.app.feature_search.screen.SearchViewModel.Factory screen() {
        return args -> new ru.midabex.app.feature_search.screen.SearchViewModel(args, screenDependencies(), searchInteractors(),
                searchRouter(), new app.catalog2.CatalogProducers(broadcaster(actionhandler.SelectionProducerQualifier.class),
                        broadcaster(actionhandler.FiltersProducerQualifier.class), updateProductFavoriteStateAction()),
                new app.placemark.ContextStringProvider(application));
    }

    /** The search's use cases: the products of a query (token per call), its sortings, the location, the cart, the favorites. */
    public app.catalog2.CatalogInteractors searchInteractors() {
        app.catalog.data.CatalogRepository catalogRepository = new app.catalog.data.CatalogRepository(catalogApi(), tokenManager());
        return new app.catalog2.CatalogInteractors(getLocationInteractor(),
                new search3.SearchProductsUseCase(catalogRepository, cartStore(), isUserAuthorizedInteractor(), getLocationInteractor()),
                new app.cart5.GetCachedProductsFlowUseCase(cartStore()), new app.cart5.AddToCartUseCase(cartDepsManager()),
                new app.cart5.EditCartUseCase(cartDepsManager()), new app.cart5.DeleteFromCartUseCase(cartDepsManager()),
                setFavoritesStateInteractor(), new app.cart5.ExpressCartFacade(cartRepository(), cartStore(), pendingExpressCartManagerProvider.get()), expressManager(),
                new search3.SearchSortingUseCase(catalogRepository), new domain.product.usecase.GetCatalogFiltersUseCase(catalogRepository),
                isUserAuthorizedInteractor());
    }

    /** Where the search goes, on the current tab's router: back, back to the catalog for an empty result, a tapped product's card. */
    public app.ui.search.SearchRouter searchRouter() {
        return new app.ui.search.SearchRouter() {
            @Override public void openSearch() { getNavigationState().currentRouter().sendRequest(new app.catalog3.CatalogScreen()); }
            @Override public void closeSearch() { getNavigationState().currentRouter().sendPing(); }
            @Override public void showResults(app.products.args.ProductArgs args) {
                getNavigationState().currentRouter().sendMessage(new productflow.ProductScreen(args));
            }
        };
    }

    // --- product card and product details / favorites ---
    /** The screens' shared dependencies, for the features' DependencyProvider (the image viewer's GalvaVanComponent2). */
    // --- profile, my data, recipients, More, info, privacy, delete profile ---

    /** The profile API for the signed-in user (its calls take the session's access token). */
    public app.profile3.ProfileRepository profileRepository() {
        return profileRepositoryProvider.get();
    }

    @Override
    public ScreenDependencies provideDependencies() {
        return screenDependencies();
    }

    private final Provider<favorites.FavoritesRepositoryImpl> favoritesRepositoryProvider =
            DoubleCheck.provider(new SwitchingProvider<favorites.FavoritesRepositoryImpl>(this, 1500));

    /** The favorites of the signed-in user (FavoritesApi with the token manager's token), one for the app. */
    public favorites.FavoritesRepositoryImpl favoritesRepository() {
        return favoritesRepositoryProvider.get();
    }

    /** The favorite toggles other screens use: add / remove a product (the city id goes with the request). */
    public app.favorite.AddToFavoritesUseCase addToFavoritesUseCase() {
        return new app.favorite.AddToFavoritesUseCase(favoritesRepository());
    }

    public app.favorite.DeleteFromFavoritesUseCase deleteFromFavoritesUseCase() {
        return new app.favorite.DeleteFromFavoritesUseCase(favoritesRepository());
    }

    /**
     * The favorite toggle that product tiles, the product card and the favorites list use: it announces the new
     * state at once on the favorite-state broadcaster, then sends it, and announces the old state again on failure.
     */
    @SuppressWarnings("unchecked")
    public app.favorite.SetFavoritesStateInteractor setFavoritesStateInteractor() {
        return new app.favorite.SetFavoritesStateInteractor(addToFavoritesUseCase(), deleteFromFavoritesUseCase(),
                getLocationInteractor(),
                new app.domain.profile.IsUserAuthorizedInteractor(new IsRefreshTokenValidUseCase(tokenManager()),
                        new AccessTokenRepository((b_2<String, String, String>) new AccessTokenProvider(storageModule, preferencesProvider).get())),
                updateProductFavoriteStateAction(), analytics());
    }

    /**
     * The one stream of favorite-state changes (FavoritesUpdateResult). Its consumers name it with several qualifier
     * spellings (RetainedMarker06, UpdateFavoriteState, ViewModelFlow, FavoriteProductProducer,
     * UpdateProductFavoriteStateProducerQualifier, UpdateProductFavoriteStateQualifier): all of them are this one.
     */
    public actionhandler.EventBroadcaster<order.updates.FavoritesUpdateResult> updateProductFavoriteStateAction() {
        return broadcaster(actionhandler.RetainedMarker06.class);
    }

    /** The favorites count for the More and Profile badges (null when there are none). */
    public app.favorite.GetFavoritesCountUseCase getFavoritesCountUseCase() {
        return new app.favorite.GetFavoritesCountUseCase(favoritesRepository(), getLocationInteractor());
    }

    // --- cart ---
    /** The cart's remote side: the cart and auto-order APIs under a valid access token. */
    public CartRepository cartRepository() {
        return cartRepositoryProvider.get();
    }

    /** Runs cart requests one at a time on the application's cart scope and keeps CartStore in step. */
    public PendingCartManager pendingCartManager() {
        return pendingCartManagerProvider.get();
    }

    /** The express cart's queue (ExpressCartFacade's add): one request at a time on a scope of its own; its error path shows the server's message. */
    private final Provider<app.cart.PendingExpressCartManager> pendingExpressCartManagerProvider = DoubleCheck.provider(() -> new app.cart.PendingExpressCartManager(
            cartStore(), cartRepository(), errorHandler(), CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()))));

    /** What the base cart use cases share; informer texts after a cart change go to the RetainedMarker20 bus. */
    public CartDepsManager cartDepsManager() {
        return new CartDepsManager(cartRepository(), cartStore(), pendingCartManager(), broadcaster(RetainedMarker20.class));
    }

    /** The cart screen's view model: the cart use cases on the root's cart. */
    public app.cart.action.CartViewModel cartViewModel() {
        return new app.cart.action.CartViewModel(screenDependencies(), cartDepsManager(), new ContextStringProvider(application),
                favoritesInteractors(), favoritesCallbacks(), cartSuggestProductsUseCase(), updateProductFavoriteStateAction(),
                broadcaster(actionhandler.RetainedMarker13.class));
    }

    // --- bonuses and loyalty card ---
    /** The loyalty card dialog's parent: the analytics its presenter logs to. */
    @Override
    public AnalyticsDispatcher getResult() {
        return analytics();
    }

    /** The bonuses write-off sheet's use case (its component, JalleTroComponent, reads this root as ParentComponent). */
    @Override
    public WriteOffBonusesUseCase writeOffBonusesUseCase() {
        return new WriteOffBonusesUseCase(cartDepsManager());
    }

    // --- payment and purchase result ---
    public PurchaseRepository purchaseRepository() {
        return purchaseRepositoryProvider.get();
    }

    public TelteVelRepository telteVelRepository() {
        return telteVelRepositoryProvider.get();
    }

    public RegisterPurchaseUseCase registerPurchaseUseCase() {
        return new RegisterPurchaseUseCase(purchaseRepository());
    }

    public RegisterTelteVelUseCase registerTelteVelUseCase() {
        return new RegisterTelteVelUseCase(purchaseRepository());
    }

    public GetSbpBanksUseCase getSbpBanksUseCase() {
        return new GetSbpBanksUseCase(telteVelRepository(), application.getPackageManager());
    }
    // --- orders history and auto-orders ---
    // The order and auto-order repositories (app.order.payment, autoorder), one each; the feature
    // interfaces that read them (app.di7.AppComponent, myorders.MyOrdersDependencies) join when they compile.
    private final Provider<OrdersRepository> ordersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrdersRepository>(this, 1300));
    private final Provider<AutoOrdersRepository> autoOrdersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AutoOrdersRepository>(this, 1400));

    public OrdersRepository ordersRepository() { return ordersRepositoryProvider.get(); }

    public AutoOrdersRepository autoOrdersRepository() { return autoOrdersRepositoryProvider.get(); }
    /** The privacy page's close: back on the current tab's router. */
    @Override
    public privacypolicy.Callback getAnalytics() {
        return () -> getNavigationState().currentRouter().sendPing();
    }

    @Override
    public app.placemark.ContextStringProvider getNavigator() {
        return new app.placemark.ContextStringProvider(application);
    }

    // --- Profile and More tab roots ---
    /** The profile as last fetched, kept as JSON under PROFILE_INFO; fetches go to the profile API with the session's token. */
    @SuppressWarnings("unchecked")
    public app.profile3.ProfileInfoRepository profileInfoRepository() {
        return new app.profile3.ProfileInfoRepository((b_2<String, String, String>) PreferenceObservables.stringPref("PROFILE_INFO", prefs()),
                stockChecker(), tokenManager(), moshi());
    }

    /** The More tab's view model: the profile's bonus card, the location, the information pages and the favorites count. */
    public app.more.screen.MoreViewModel moreViewModel() {
        GetLocationInteractor location = getLocationInteractor();
        return new app.more.screen.MoreViewModel(screenDependencies(),
                new app.util.tuple.Quintuple<>(new app.domain.profile.FetchProfileInfoUseCase(profileInfoRepository()), location,
                        new content.usecase.GetContentsInteractor(new content.ContentRepository(contentsApi()), location), null,
                        new app.favorite.GetFavoritesCountUseCase(favoritesRepository(), location)),
                getNavigationState().currentRouter(), new ContextStringProvider(application));
    }

    // --- city: the city selection sheet (app.cityreplacedi.CitySelectionDependencies; the city use cases, errorHandler(),
    // expressManager(), analyticsDispatcher(), dialogCoordinator() above) ---
    /** The call-center sheet the city selection's help button opens. */
    public app.callcenter2.CallCenterNavigator callCenterNavigator() {
        return new app.callcenter2.CallCenterNavigator();
    }

    /** The call center's closing: the city selection shows itself again. */
    public actionhandler.EventSource<kotlin.Unit> closeCallCenterSource() {
        return broadcaster(actionhandler.CloseCallCenterQualifier.class);
    }

    /** The city chosen in the city selection, for the screens that opened it. */
    public actionhandler.EventSink<app.cityselection.CitySelectionResult> citySelectionSink() {
        return broadcaster(actionhandler.CitySelectionQualifier.class);
    }

    // --- more: the More tab's location bar (app.location_selector: LocationSelectorDeps; dialogCoordinator() above) ---
    public final Provider<app.location_selector.domain.LocationPermissionEvents> locationPermissionEventsProvider =
            DoubleCheck.provider(new SwitchingProvider<app.location_selector.domain.LocationPermissionEvents>(this, 2200));

    @Override
    public ScreenDependencies getDependencies() {
        return screenDependencies();
    }

    @Override
    public app.usecase.UpdateLocationInteractor getUpdateLocationInteractor() {
        return new app.usecase.UpdateLocationInteractor(cityRepository());
    }

    @Override
    public CityRepository getCityRepository() {
        return cityRepository();
    }

    @Override
    public StockChecker getProfileApi() {
        return stockChecker();
    }

    @Override
    public OrdersApi getOrdersApi() {
        return ordersApi();
    }

    @Override
    public TokenManager getTokenManager() {
        return tokenManager();
    }

    /** The app's location-permission results, one for the app. */
    @Override
    public app.location_selector.domain.LocationPermissionEvents getLocationPermissionEvents() {
        return locationPermissionEventsProvider.get();
    }

    // --- auto-orders tab ---
    private Provider<app.di.provider.FilterState> filterStateProvider;

    /** The auto-order patterns as last loaded (the auto-orders list and its status changes share it). */
    @Override
    public app.di.provider.FilterState filterState() {
        if (filterStateProvider == null) {
            filterStateProvider = DoubleCheck.provider(new SwitchingProvider<app.di.provider.FilterState>(this, 1401));
        }
        return filterStateProvider.get();
    }

    /** The order updates' bus (RetainedMarker24): an auto-order's status change is announced there. */
    @Override
    public EventBroadcaster<?> eventBroadcaster() {
        return broadcaster(actionhandler.RetainedMarker24.class);
    }

    /** The main screen's success messages (RetainedMarker20). */
    @Override
    public EventBroadcaster<?> broadcaster() {
        return broadcaster(RetainedMarker20.class);
    }

    /**
     * The auto-orders flow router: the router of the tab host's stack (PickupScreen's, kept by its component app.di6.AppComponent,
     * which asks for it while it is in the store).
     */
    @Override
    public router.FlowRouter flowRouter() {
        return new router.FlowRouter(((app.di6.AppComponent) app.lifecycle.OwnerResolver.INSTANCE.find(
                component -> component instanceof app.di6.AppComponent)).storableProvider.get().instance);
    }

    /** The payment flow (app.payments.PaymentCallbackHandler is listed): the root's purchaseFlowCoordinator(). */
    @Override
    public app.navigation10.PurchaseFlowCoordinator paymentCallbackHandler() {
        return purchaseFlowCoordinator();
    }

    /** Whether the auto-order hint was closed (AUTO_ORDER_HINT), as the root's AutoOrdersRepository keeps it. */
    @Override
    public b_2<String, Boolean, Boolean> storable() {
        return PreferenceObservables.booleanPref("AUTO_ORDER_HINT", prefs());
    }

    @Override
    public AnalyticsDispatcher analyticsDispatcher() {
        return analytics();
    }

    // --- autoorder: the auto-order screen (the auto-orders flow router opens app.screens.AutoOrderScreenRoute) ---
    /** The auto-order screen's use cases: the pattern, its first order's details, the form data, the dates, status, edit and delete. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public app.autoorder7.AutoOrderInteractors autoOrderInteractors() {
        AutoOrdersRepository repository = autoOrdersRepository();
        ContextStringProvider strings = new ContextStringProvider(application);
        GetLocationInteractor location = getLocationInteractor();
        return new app.autoorder7.AutoOrderInteractors(new app.autoorder7.GetAutoOrderFormDataUseCase(repository), ordersRepository(),
                new app.order.domain.GetAutoOrderPatternDetailsUseCase(repository),
                new content.usecase.GetContentsInteractor(new content.ContentRepository(contentsApi()), location),
                new app.order.usecase.GetOrderActionsUseCase(ordersRepository()),
                new app.autoorder7.GetAutoOrderDeliveryDatesUseCase(repository), location,
                new purchase.RegisterPurchaseUseCase(new PurchaseRepository(purchaseApi(), tokenManager())),
                new purchase.RegisterTelteVelUseCase(new PurchaseRepository(purchaseApi(), tokenManager())),
                new app.autoorder4.EditAutoOrderStatusUseCase(repository, filterState(), strings, ordersRepository(), (actionhandler.EventSink) eventBroadcaster(), (actionhandler.EventSink) broadcaster()),
                new app.autoorder4.EditAutoOrderUseCase(repository, filterState()),
                new app.autoorder4.DeleteAutoOrderUseCase(repository, filterState(), strings, (actionhandler.EventSink) eventBroadcaster(), (actionhandler.EventSink) broadcaster()),
                new app.autoorder4.AutoOrderCacheHolder(filterState()));
    }

    /**
     * The auto-order screen's view model for its arguments: back through the auto-orders flow (through the current tab's
     * router when another tab opened it: the catalog's order slide), a product card on the current tab.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel.Factory viewModelFactory() {
        return args -> new ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel(args, screenDependencies(),
                new coordinator.AutoOrderCoordinator(getNavigationState().getCurrentKey() == tabcontainer.TabType.AUTO_ORDER
                        ? flowRouter() : new router.FlowRouter(getNavigationState().currentRouter()), favoritesCallbacks(), purchaseFlowCoordinator()), autoOrderInteractors(),
                (actionhandler.EventSink) broadcaster(), new ContextStringProvider(application));
    }

    /** The auto-order screen injects no members: its view model comes from viewModelFactory(). */
    @Override
    public void inject(ru.midabex.app.feature_order.auto_order.screen.AutoOrderFragment fragment) {
    }

    // --- profile tab ---
    /**
     * The Profile tab's view model: the favorites count, the profile with its bonus card, the slider (of the session's
     * token) and the current city; its router is the current tab's. An order slide opens through the order screens'
     * listener (notifier(): the order's details, a courier order's auto-order).
     */
    @SuppressWarnings("unchecked")
    public profile.ProfileViewModel profileViewModel() {
        GetLocationInteractor location = getLocationInteractor();
        app.domain.profile.IsUserAuthorizedInteractor isUserAuthorized = new app.domain.profile.IsUserAuthorizedInteractor(
                new IsRefreshTokenValidUseCase(tokenManager()),
                new AccessTokenRepository((b_2<String, String, String>) new AccessTokenProvider(storageModule, preferencesProvider).get()));
        return new profile.ProfileViewModel(screenDependencies(),
                new repository.ProfileRepository(getFavoritesCountUseCase(),
                        new app.domain.profile.GetSliderInfoInteractor(profileRepository(), location, isUserAuthorized),
                        new app.domain.profile.FetchProfileInfoUseCase(profileInfoRepository()), location,
                        registerPurchaseUseCase(), registerTelteVelUseCase(), purchaseFlowCoordinator()),
                new navigation.ProfileRouter(getNavigationState().currentRouter(), profileFlowCoordinator()), notifier(), new ContextStringProvider(application));
    }

    // --- error placeholder, call center ---
    /** The error placeholder's location interactor (its call button opens the call center for the user's city). */
    @Override
    public GetLocationInteractor scope() {
        return getLocationInteractor();
    }

    // --- catalog ---
    /** The session's token storage (ACCESS_TOKEN preference), as the catalog's authorization check reads it. */
    @SuppressWarnings("unchecked")
    @Override
    public ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String> tokenStorage() {
        return (ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String>) new AccessTokenProvider(storageModule, preferencesProvider).get();
    }

    @Override
    public api.PurchaseApi paymentApi() {
        return purchaseApi();
    }

    /** Informer texts after a cart change (the same bus as the cart's CartDepsManager). */
    @Override
    public EventBroadcaster<String> cartInformer() {
        return broadcaster(RetainedMarker20.class);
    }

    // The catalog coordinator's tab notifier, products-list opener and order opener (its payment callback is the auto-orders
    // block's paymentCallbackHandler()): none is in the build yet (left out: catalog.Logger,
    // orders; the products-list opener is navigator()).
    @Override
    public catalog.Logger tabCoordinator() {
        return null;
    }

    /**
     * The catalog's products-list opener (app/ui/tabs/Navigator): a list, or the search screen for a query,
     * opens in the current tab.
     */
    @Override
    public app.listeners.ResultListener navigator() {
        return new app.ui.tabs.Navigator(getNavigationState(),
                new navigation.tabs.TabControllerCoordinator(routerHolder(), getNavigationState(), getRouter(), analytics()));
    }

    @Override
    public app.screens.AutoOrderScreenListener notifier() {
        // the order screens' flow on the current tab (an order slide opens the order's details there)
        return new router.FlowRouter(getNavigationState().currentRouter());
    }

    /** A category to open from outside the catalog (the catalog home opens it in its tab). */
    @Override
    public actionhandler.EventSource<app.catalog.model.CategoryInfo> categoriesEvents() {
        return broadcaster(actionhandler.CategoriesSourceQualifier.class);
    }

    /** The location permission granted on the catalog home. */
    @Override
    public actionhandler.EventSink<kotlin.Unit> detailsEvents() {
        return broadcaster(actionhandler.PreferencesSourceQualifier.class);
    }

    /** A request to bring the catalog tab back to its root. */
    @Override
    public actionhandler.EventSource<kotlin.Unit> cartEvents() {
        return broadcaster(actionhandler.DetailsSourceQualifier.class);
    }

    /** The catalog tab's router holder in the tab host. */
    @Override
    public app.messaging.ValueHolder<app.messaging.MessageSender> catalogCicerone() {
        return routerHolder().getHolder(tabcontainer.TabType.CATALOG);
    }

    // --- product ---
    private final Provider<app.navigation10.DialogCoordinator> dialogCoordinatorProvider =
            DoubleCheck.provider(new SwitchingProvider<app.navigation10.DialogCoordinator>(this, 800));
    private final Provider<domain.express.ExpressManager> expressManagerProvider =
            DoubleCheck.provider(new SwitchingProvider<domain.express.ExpressManager>(this, 801));

    /** The product details of the catalog API (with the session's token for a signed-in user). */
    public app.repository.ProductRepository productRepository() {
        return new app.repository.ProductRepositoryImpl(catalogApi(), tokenManager());
    }

    @SuppressWarnings("unchecked")
    public app.domain.profile.IsUserAuthorizedInteractor isUserAuthorizedInteractor() {
        return new app.domain.profile.IsUserAuthorizedInteractor(new IsRefreshTokenValidUseCase(tokenManager()),
                new AccessTokenRepository((b_2<String, String, String>) new AccessTokenProvider(storageModule, preferencesProvider).get()));
    }

    /** A product with its variants for the current city, their counts in the cart store's express cart. */
    public domain.product.usecase.GetProductDetailsInteractor getProductDetailsInteractor() {
        return new domain.product.usecase.GetProductDetailsInteractor(productRepository(), cartStore(),
                isUserAuthorizedInteractor(), getLocationInteractor());
    }

    /** The last dialog asked for (location, address, add to cart), one for the app. */
    public app.navigation10.DialogCoordinator dialogCoordinator() {
        return dialogCoordinatorProvider.get();
    }

    /** Adding to the express cart, which needs a city (and an address) first; one for the app. */
    public domain.express.ExpressManager expressManager() {
        return expressManagerProvider.get();
    }

    @Override
    public app.productdetails.ProductDetailsDependencies productDetailsDependencies() {
        app.domain.profile.IsUserAuthorizedInteractor isUserAuthorized = isUserAuthorizedInteractor();
        return new app.productdetails.ProductDetailsDependencies(getProductDetailsInteractor(), setFavoritesStateInteractor(),
                isUserAuthorized, new app.cart5.AddToCartUseCase(cartDepsManager()), new app.cart5.EditCartUseCase(cartDepsManager()),
                new app.cart5.DeleteFromCartUseCase(cartDepsManager()), new app.cart5.GetCachedProductsFlowUseCase(cartStore()),
                getLocationInteractor(), new app.cart5.ExpressCartFacade(cartRepository(), cartStore(), pendingExpressCartManagerProvider.get()), expressManager(),
                new app.suggestions.GetSuggestProductsByTypeUseCase(isUserAuthorized,
                        new app.catalog.data.CatalogRepository(catalogApi(), tokenManager()),
                        new app.cart5.ProductsInCartHolder(cartStore()), getLocationInteractor()));
    }

    /** The product card's ways out; other products open on the current tab's router. */
    @Override
    public app.product3.ProductFlowDependencies productFlowDependencies() {
        app.screen.product.ProductCallbacks callbacks = new app.screen.product.ProductCallbacks() {
            @Override
            public void openVideo(String url) {
                getNavigationState().currentRouter().sendMessage(new feature.videoplaying.VideoPlayingScreen(
                        new feature.videoplaying.VideoPlayingNavArgs(url)));
            }

            @Override
            public void openCatalog() {
                getRouter().sendOrQueue(new screens.SelectTabCommand(new tabcontainer.TabSelection(tabcontainer.TabType.CATALOG)));
            }

            @Override
            public void openImages(java.util.List<String> images, int index) {
                getNavigationState().currentRouter().sendMessage(new app.navigation10.GalvaVanScreen(
                        new app.imageviewer.GalvaVanNavArgs(new java.util.ArrayList<>(images), index)));
            }

            @Override
            public void onProductSelected(app.products.args.ProductArgs args) {
                getNavigationState().currentRouter().sendMessage(new productflow.ProductScreen(args));
            }
        };
        return new app.product3.ProductFlowDependencies(callbacks, getNavigationState().currentRouter());
    }

    /** The favorite-state changes and the success messages (the activity shows them). */
    @Override
    @SuppressWarnings("unchecked")
    public app.productdetails.ProductFavoriteActions productFavoriteActions() {
        return new app.productdetails.ProductFavoriteActions(
                (actionhandler.EventSource<order.updates.FavoritesUpdateResult>) (Object) updateProductFavoriteStateAction(),
                broadcaster(actionhandler.SuccessActionQualifier.class));
    }

    /** The call center's refund terms: the terms page on the current tab's router. */
    @Override
    public app.cart.events.CartEventForwarder getMainRouter() {
        return new app.cart.events.CartEventForwarder(getNavigationState().currentRouter());
    }

    /** The call center's chat: the online chat screen on the current tab's router. */
    @Override
    public app.cart.events.OrderStepForwarder getCartRouter() {
        return new app.cart.events.OrderStepForwarder(getNavigationState().currentRouter());
    }

    @Override
    public Context getContext() {
        return application;
    }

    // --- favorites screen ---
    /** The favorites list's use cases (FavoritesViewModel's CartInteractors): its pages, the carts, the favourite toggle, the location. */
    public app.cart4.CartInteractors favoritesInteractors() {
        return new app.cart4.CartInteractors(new app.favorite.GetFavoritesInteractor(favoritesRepository(), getLocationInteractor(), cartStore()),
                new app.cart5.AddToCartUseCase(cartDepsManager()), new app.cart5.EditCartUseCase(cartDepsManager()),
                new app.cart5.DeleteFromCartUseCase(cartDepsManager()), new app.cart5.GetCachedProductsFlowUseCase(cartStore()),
                setFavoritesStateInteractor(), new app.cart5.ExpressCartFacade(cartRepository(), cartStore(), pendingExpressCartManagerProvider.get()), expressManager(), getLocationInteractor());
    }

    /** Where the favorites list goes: back, a product and the search on the current tab's router, the catalog tab. */
    public app.navigation.fragments2.FragmentCallbacks favoritesCallbacks() {
        return new app.navigation.fragments2.FragmentCallbacks() {
            @Override public void onBack() { getNavigationState().getRouter().sendPing(); }
            @Override public void openProduct(app.products.args.ProductArgs args) {
                getNavigationState().getRouter().sendMessage(new productflow.ProductScreen(args));
            }
            @Override public void openCatalog() {
                new navigation.tabs.TabControllerCoordinator(routerHolder(), getNavigationState(), getRouter(), analytics()).selectTab(tabcontainer.TabType.CATALOG);
            }
            @Override public void openSearch(app.products.args.SearchQueryArgs args) {
                getNavigationState().getRouter().sendMessage(new app.ui.search.SearchScreen(args));
            }
        };
    }

    // --- filters: the products filters sheet (app.di10.ParentComponent; its component is app.di10.ProductsFiltersComponent) ---

    /** The values the values sheet picks (RetainedMarker01, the same channel under ONE_CHANNEL). */
    @Override
    public actionhandler.EventSource<app.filters.PropertyState> searchFiltersAction() {
        return broadcaster(actionhandler.SearchFiltersQualifier.class);
    }

    /** The applied filters, to the lists that read FilterProducer (the same channel under ONE_CHANNEL). */
    @Override
    public actionhandler.EventSink<app.filters.FilterState> filtersUpdatingAction() {
        return broadcaster(actionhandler.FiltersUpdatingQualifier.class);
    }

    @Override
    public actionhandler.EventSink<String> mainSuccessAction() {
        return broadcaster(actionhandler.MainSuccessQualifier.class);
    }

    /** The count of the products a filter selection matches (the sheet's show button). */
    @Override
    @SuppressWarnings("unchecked")
    public app.products.filters.GetProductsWithFiltersUseCase productsWithFiltersUseCase() {
        return new app.products.filters.GetProductsWithFiltersUseCase(new app.catalog.data.CatalogRepository(catalogApi(), tokenManager()),
                cartRepository(), new app.domain.profile.IsUserAuthorizedInteractor(new IsRefreshTokenValidUseCase(tokenManager()),
                        new AccessTokenRepository((b_2<String, String, String>) new AccessTokenProvider(storageModule, preferencesProvider).get())));
    }

    // --- the profile's way to its favorites ---
    /**
     * The profile's way out of its tab flow (ProfileRouter.config). Its favorites open as ProfileFlowCoordinatorImpl
     * opens them (app/profile2, listed: FragmentFactory kind 0), FavoritesFragment with its FavoritesNavArgs under
     * "ARGUMENTS_KEY", on the current tab's router.
     */
    public app.profile.coordinator.ProfileFlowCoordinator profileFlowCoordinator() {
        return new app.profile.coordinator.ProfileFlowCoordinator() {
            @Override public void openFavorites(String source) {
                getNavigationState().currentRouter().sendMessage(new favorites.FavoritesScreen(new app.favorites.coroutines.FavoritesNavArgs(source)));
            }
            @Override public void selectDefaultTab() {
                new navigation.tabs.TabControllerCoordinator(routerHolder(), getNavigationState(), getRouter(), analytics()).selectTab(tabcontainer.TabType.CATALOG);
            }
            /**
             * An order's details on the current tab, as notifier() (router.FlowRouter.onItemSelected) opens them. My orders passes
             * an auto-order's pattern id in the order's place (OrdersTabViewModel): one of the session's patterns opens the
             * auto-order's details, as the profile's order host starts them (app.order4.BaseOrderFragment: AutoOrderScreenRoute).
             */
            @Override public void invoke(int orderId, String previousScreenTitle) {
                router.FlowRouter flow = new router.FlowRouter(getNavigationState().currentRouter());
                kotlinx.coroutines.Deferred<java.util.List<ru.teldevex.petshop.network.models.response.AutoOrderPatternResponse>> patterns =
                        kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> autoOrdersRepository().getAutoOrderPatterns(continuation));
                patterns.invokeOnCompletion(error -> {
                    if (error == null && patterns.getCompleted().stream().anyMatch(pattern -> pattern.getId() == orderId)) flow.onOrderUpdated(orderId, previousScreenTitle);
                    else flow.onItemSelected(orderId, previousScreenTitle);
                    return kotlin.Unit.INSTANCE;
                });
            }
            /** A products list on the current tab (ProductsListScreen), as navigator() opens it. */
            @Override public void openProductsList(app.products.args.ProductsListArgs args) {
                getNavigationState().currentRouter().sendMessage(new products.ProductsFragmentFactory(args));
            }
            /** A brand banner: the brand's products list, as the catalog's banners open it (CatalogCoordinator.openBrandProducts). */
            @Override public void openBrand(int brandId, String previousScreenTitle, String brandName) {
                openProductsList(new app.products.args.ProductsListArgs(previousScreenTitle, brandName, null, null, java.util.Collections.singletonList(brandId), null, null, null));
            }
            @Override public Object openCategoriesMap(app.catalog.model.CategoryInfo category, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
                return openCategoryInCatalog(category);
            }
        };
    }

    // --- cart: the Cart tab's host and screen (app.di8.CartComponent; app/di8/AppComponentImpl is listed) ---
    /**
     * The cart host's component (app.navigation4.OrderListFragment builds one per host): its own cicerone for the
     * host's stack, and the cart screen's view model from cartViewModel(). The root can't be it itself: its
     * getNavigator() is the call center's.
     */
    public app.di8.CartComponent cartComponent() {
        return new app.di8.CartComponent() {
            private final Provider<ValueHolder<MessageSender>> ciceroneProvider =
                    DoubleCheck.provider(new SwitchingProvider<ValueHolder<MessageSender>>(ApplicationComponentImpl.this, 2300));

            @Override
            public void inject(app.navigation4.OrderListFragment orderListFragment) {
                orderListFragment.navigatorHolder = CiceroneModule.provideNavigatorHolder(ApplicationComponentImpl.this, ciceroneProvider.get());
                orderListFragment.router = routing.RouterModule.provideRouter(ApplicationComponentImpl.this, ciceroneProvider.get());
            }

            /** The cart screen has no injected fields: its view model comes from getNavigator(). */
            @Override
            public void inject(ru.midabex.app.beldador.screen.CartFragment cartFragment) {
            }

            @Override
            public app.cart.action.CartViewModel getNavigator() {
                return cartViewModel();
            }

            /** The notification type sheet has no injected fields: its view model comes from getPaymentFactory(). */
            @Override
            public void inject(ralsavik.NotificationChoiceFragment fragment) {
            }

            /** The top-bar screens' dependencies, as the root injects them. */
            @Override
            public void inject(app.ui.screens.Dependencies dependencies) {
                injectDeliveryScreen(dependencies);
            }

            /** The notification type sheet's view model (block below). */
            @Override
            public ralsavik.NotificationChoiceViewModel.NotificationChoiceViewModelAssistedFactory getPaymentFactory() {
                return notificationChoiceViewModelFactory();
            }

            /** The delivery period sheet has no injected fields: its view model comes from getCheckoutFactory(). */
            @Override
            public void inject(app.calendar.DeliveryPeriodBottomSheet bottomSheet) {
            }

            @Override
            public app.calendar.DeliveryPeriodViewModel.Factory getCheckoutFactory() {
                return deliveryPeriodViewModelFactory();
            }

            @Override
            public void inject(cart.autoorder.blocker.AutoOrderBlockerFragment fragment) {
                fragment.viewModelFactory = getDeliveryFactory();
            }

            @Override
            public cart.autoorder.blocker.AutoOrderBlockerViewModel.Factory getDeliveryFactory() {
                return autoOrderBlockerViewModelFactory();
            }

            /** The pickup-point picker has no injected fields: its view model comes from getCartRepository(). */
            @Override
            public void inject(ralvefen.RalveFenBottomSheet bottomSheet) {
            }

            @Override
            public ralvefen.RalveFenViewModel getCartRepository() {
                return ralveFenViewModel();
            }

            /** The order-data sheet: its view model for its payload, built when the sheet first asks (choice block below). */
            @Override
            public void inject(cart.sheet.ChoiceBottomSheet sheet) {
                sheet.viewModelProvider = () -> getCartViewModelFactory().create(sheet.payload());
            }

            @Override
            public cart.sheet.OrderDataChoiceViewModel.Factory getCartViewModelFactory() {
                return orderDataChoiceViewModelFactory();
            }

            /** The order form (block below): its view model for the screen's args (CartSnapshot). */
            @Override
            public void inject(orderform2.OrderFormFragment fragment) {
                fragment.viewModelProvider = () -> getCartStepFactory().create((orderform2.CartSnapshot) fragment.getArgs());
            }

            @Override
            public orderform2.OrderFormViewModel.Factory getCartStepFactory() {
                return orderFormViewModelFactory();
            }

            @Override
            public void inject(app.cart.exceptions.CartExceptionsFragment fragment) {
                fragment.viewModelFactory = getPromoFactory();
            }

            /** The express cart's exceptions sheet: "change order" goes back on the tab's stack (the order form's, OpenOrderFormAction), the catalog as the cart opens it. */
            @Override
            public app.cart.exceptions.CartExceptionsViewModel.CartExceptionsViewModelFactory getPromoFactory() {
                return args -> new app.cart.exceptions.CartExceptionsViewModel(args, screenDependencies(), new ContextStringProvider(application),
                        new app.navigation3.RouterCartBinding(getNavigationState().currentRouter(),
                                favoritesCallbacks()),
                        broadcaster(actionhandler.MainSuccessAction.class));
            }
        };
    }

    // --- express: the express add-to-cart sheet (app.dependencies.ActionHandler, found by AddToCartDialogFragment) ---
    /** The sheet has no injected fields: its view model comes from getViewState(). */
    @Override
    public void dispatch(addtocart.AddToCartDialogFragment fragment) {
    }

    /**
     * The sheet's view model for its product: the express add (local cart store first, then the express cart API), the
     * base-cart add, the location's express address, "go to cart" switching to the Cart tab, messages on the main
     * success broadcaster.
     */
    @Override
    public addtocart.AddToCartViewModel.Factory getViewState() {
        return args -> new addtocart.AddToCartViewModel(args, screenDependencies(),
                new addtocart2.AddToExpressCartWithoutQueueUseCase(cartRepository(), cartStore()),
                new app.cart5.AddToCartUseCase(cartDepsManager()), getLocationInteractor(),
                new app.navigation10.CartRefresher(new navigation.tabs.TabControllerCoordinator(routerHolder(), getNavigationState(), getRouter(), analytics())),
                new app.placemark.ContextStringProvider(application), broadcaster(actionhandler.MainSuccessAction.class));
    }

    // --- location: the location sheet (locationdi.LocationDependencies; screenDependencies(), dialogCoordinator() above) ---
    @Override
    public app.profile.address.AddressSelectionDependencies locationAddressSelection() {
        return new app.profile.address.AddressSelectionDependencies(new app.domain.profile.GetProfileAddressesUseCase(profileInfoRepository()),
                isUserAuthorizedInteractor(), postExpressAddressUseCase(), updateProfileCityUseCase(), getLocationInteractor(),
                expressManager());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public app.profile.address.CitySelectionCallbacks locationCallbacks() {
        return new app.profile.address.CitySelectionCallbacks(citySelectionSink(), (actionhandler.EventSink) mainSuccessAction());
    }

    @Override
    public ContextStringProvider locationStrings() {
        return new ContextStringProvider(application);
    }

    // --- cart/blocker: the auto-order blocker sheet (the cart host's CartComponent above injects it) ---
    /** The sheet's view model for the cart's lines: "auto-order" switches the cart's auto-order status on (the root's cart store gets the new cart). */
    public cart.autoorder.blocker.AutoOrderBlockerViewModel.Factory autoOrderBlockerViewModelFactory() {
        return args -> new cart.autoorder.blocker.AutoOrderBlockerViewModel(args, errorHandler(), application,
                new app.cart.usecases.UpdateAutoOrderStatusUseCase(cartRepository(), cartDepsManager()));
    }

    // --- orders: My orders (myorders/MyOrdersFragment; app.di3.AppComponent, the component it names, is listed) ---
    /** My orders' view model: the user's orders and, when there are none, the shop's categories, on the current tab. */
    public myorders.MyOrdersViewModel myOrdersViewModel(myorders.MyOrdersNavArgs args) {
        return new myorders.MyOrdersViewModel(args,
                new myorders.MyOrdersDependencies(getNavigationState().currentRouter(), profileFlowCoordinator(),
                        // app/profile2/ProfileFlowProvider (listed) is the one that tells of going back to the first screen
                        () -> kotlinx.coroutines.flow.FlowKt.emptyFlow()),
                new feature.profile.domain.GetOrdersUseCase(profileRepository()),
                new feature.profile.domain.GetCategoriesUseCase(profileRepository()));
    }

    /** The top-bar screens' dependencies (AppComponent.injectDeliveryScreen, MyDataDependencies'); their "profile" way is back on the current tab. */
    @Override
    public void injectDeliveryScreen(app.ui.screens.Dependencies to) {
        to.context = application;
        to.sessionStore = getLocationInteractorProvider.get();
        to.settingsStore = getSettingsStore();
        to.tokenProvider = errorHandler();
        to.cityListPreference = broadcaster(actionhandler.CitySelectionQualifier.class);
        to.isCityStatusPreference = broadcaster(actionhandler.LoginResultQualifier.class);
        to.pushTokenProvider = myDataDialogs();
        to.phoneNumberPreference = mainSuccessAction();
        to.currentScreenParameterProvider = currentScreenParameterProvider.get();
        to.analytics = analytics();
    }

    // --- stores: the stores screen's view model (app/screen3; StoresFragment listed) ---
    /** The shop's stores of the user's city (PickupApi, carrier 1), filters, search, city; the city selection's result reloads them. */
    public app.screen3.StoresViewModel storesViewModel() {
        GetLocationInteractor location = getLocationInteractor();
        return new app.screen3.StoresViewModel(application,
                new pickup2.GetPetshopStoresUseCase(new app.core.pickup.PickupRepository(tokenManager(), pickupApi(), new PlacemarkManager(application)),
                        new pickup2.WorkingStatusFormatter(getNavigator(), new pickup2.GetWorkingDaysTextUseCase())),
                new content.usecase.GetContentDeliveryUseCase(new content.ContentRepository(contentsApi()), location), callCenterNavigator(), new app.pickup3.PickupDialogs(),
                new app.screen3.ScreenDependencies(new app.di.inject.GetCurrentLocationUseCase(cityRepository()), location,
                        new app.settings.LocationSettings(dialogCoordinator()), getPopularCitiesUseCase()),
                broadcaster(actionhandler.CitySelectionQualifier.class), city.selection.CitySelectionLauncher.INSTANCE,
                broadcaster(actionhandler.CityReplaceEvents.class), analyticsDispatcher());
    }

    /** The stores screen's top-bar dependencies: the same as the other top-bar screens' (the view model hands its own). */
    public void injectView(app.ui.screens.Dependencies dependencies) {
        injectDeliveryScreen(dependencies);
    }

    // --- address: the address form, search and delete sheets (di2.AppComponentBuilders; screenDependencies(),
    // dialogCoordinator(), errorHandler(), callCenterNavigator(), closeCallCenterSource() above) ---
    /** The address sheets' results and the messages they show (on the main success broadcaster). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public app.editaddress.actions.EditAddressActions editAddressActions() {
        return new app.editaddress.actions.EditAddressActions(broadcaster(actionhandler.AddressActionQualifier.class),
                (actionhandler.EventSink) mainSuccessAction());
    }

    /** The address form: its address calls (token per call), the location, the express address. */
    @Override
    public editaddress.EditAddressViewModel.Factory getActivityBuilder() {
        return args -> new editaddress.EditAddressViewModel(args, screenDependencies(),
                new app.editaddress.usecase.EditAddressUseCaseManager(addressApi(), cityApi(), tokenManager(), getLocationInteractor(),
                        postExpressAddressUseCase()),
                editAddressActions(), dialogCoordinator(), new ContextStringProvider(application), new app.map3.PlacemarkImageFactory(application));
    }

    @Override
    public void injectActivity(editaddress.HostFragment fragment) {
        fragment.viewModelFactory = getActivityBuilder();
    }

    /** The address search: the found addresses of the city, the call center for help, the form it goes back to. */
    @Override
    public app.address.search.SearchAddressViewModel.Factory getServiceBuilder() {
        return args -> new app.address.search.SearchAddressViewModel(args, errorHandler(), getLocationInteractor(), callCenterNavigator(),
                closeCallCenterSource(), new address.domain.SearchAddressUseCase(addressApi(), tokenManager()), dialogCoordinator());
    }

    /** The address picked in the search, for the screen that opened it. */
    @Override
    public void injectFragment(app.address.search.AddressSearchSheet fragment) {
        fragment.addressSelectionAction = broadcaster(actionhandler.AddressSelectionActionQualifier.class);
    }

    /** Deleting a saved address: the express address first when it is that one. */
    @Override
    public app.deleteaddress.DeleteAddressViewModel.Factory getSubcomponentBuilder() {
        return args -> new app.deleteaddress.DeleteAddressViewModel(args, errorHandler(), new usecases.DeleteAddressUseCase(addressApi(), tokenManager()),
                new app.di.inject.DeleteExpressAddressUseCase(cityRepository()), getLocationInteractor(), editAddressActions(),
                dialogCoordinator(), new ContextStringProvider(application), analytics());
    }

    /** The delete sheet has no injected fields: its view model comes from getSubcomponentBuilder(). */
    @Override
    public void injectService(app.deleteaddress.DeleteWithValueBottomSheet fragment) {
    }


    // --- mydata: the my-data screen (app.profile.mydata.MyDataDependencies) ---
    private app.flow.DialogEventBus myDataDialogs;

    /** The my-data screen's dialog channel: its view model asks for a sheet, the fragment shows it. */
    public app.flow.DialogEventBus myDataDialogs() {
        if (myDataDialogs == null) myDataDialogs = new app.flow.DialogEventBus();
        return myDataDialogs;
    }

    @Override
    public void inject(app.profile.mydata.MyDataFragment fragment) {
        fragment.setDialogNavHandler(myDataDialogs());
        fragment.setAnalytics(analytics());
        fragment.setRecipientActionDispatcher(broadcaster(actionhandler.RetainedMarker02.class));
        fragment.setEditDataDialogManager(new app.editdata.EditDataDialogManager());
        fragment.setAddRecipientDialogManager(app.citydialog.DraviFenDialogLauncher.INSTANCE); // the add-recipient sheet's launcher
    }

    @Override
    public void injectOrders(app.editdata.EditDataBottomSheet sheet) {
        sheet.setDialogNavHandler(myDataDialogs());
        sheet.setAnalytics(analytics());
        sheet.setCurrentScreenParameterProvider(currentScreenParameterProvider.get());
        sheet.setSnackbarManager(snackbarManager()); // the success snack bar
    }

    /** My data's view model: the profile, its addresses and recipients; address (RetainedMarker07) and recipient (RetainedMarker02) changes. */
    public app.profile.mydata.ProfileDataViewModel profileDataViewModel() {
        GetLocationInteractor location = getLocationInteractor();
        return new app.profile.mydata.ProfileDataViewModel(myDataFlowRouter(), new app.domain.profile.FetchProfileInfoUseCase(profileInfoRepository()),
                new app.domain.profile.GetProfileAddressesUseCase(profileInfoRepository()),
                new app.domain.profile.GetProfileRecipientsUseCase(profileInfoRepository()),
                new app.domain.profile.GetSavedProfileInfoUseCase(profileInfoRepository()),
                new content.usecase.GetContentsInteractor(new content.ContentRepository(contentsApi()), location), application,
                dialogCoordinator(), analytics(), broadcaster(actionhandler.RetainedMarker07.class), broadcaster(actionhandler.RetainedMarker02.class));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory(Class<? extends androidx.lifecycle.ViewModel> type) {
        if (type == app.profile.mydata.ProfileDataViewModel.class) return new app.profile.mydata.ProviderViewModelFactory(this::profileDataViewModel);
        throw new IllegalArgumentException("No view model factory for " + type);
    }

    // --- mydata2: my data's logout sheet (app.profile.mydata.MyDataDependencies) ---
    @Override
    public app.profile.logout.LogoutViewModel logoutViewModel() {
        return new app.profile.logout.LogoutViewModel(new feature.profile.domain.LogoutUseCase(new app.logout.LogoutRepository(tokenManager(), authApi()),
                profileInfoRepository(), cityRepository(), cartStore()), errorHandler(),
                new navigation.ProfileRouter(getNavigationState().currentRouter(), profileFlowCoordinator()), broadcaster(actionhandler.RetainedMarker10.class));
    }

    @Override
    public void injectSupport(app.profile.logout.LogoutBottomSheet sheet) {
    }

    // --- the order details ---
    /** The order screen's view model: the order's details and actions on the orders repository; other orders open in the current tab's flow. */
    public order.presentation.OrderViewModel orderViewModel(app.factory.screens.OrderScreenArgs args) {
        OrdersRepository orders = ordersRepository();
        return new order.presentation.OrderViewModel(args, new app.factory.screens.OrderDependencies(
                new app.factory.screens.OrderUseCases(new app.order.usecase.GetOrderDetailsUseCase(orders),
                        new app.order.usecase.GetOrderActionsUseCase(orders), new app.order.domain.OrderRepositoryHolder(orders),
                        new app.order.domain.GetAutoOrderPatternDetailsUseCase(autoOrdersRepository()), registerPurchaseUseCase(), registerTelteVelUseCase()),
                notifier(), new app.network2.BrimeZoDialogManager(), (app.tallaren.PaymentTypeBottomSheetLauncher) app.tallaren.StateFactoryProvider.SingletonHolder.instance.get(),
                (actionhandler.EventSource) eventBroadcaster(), purchaseFlowCoordinator(), app.teltevel.ui.TelteVelLauncher.INSTANCE, new app.deliveryschedule.DeliveryScheduleModule()), repeatOrderAndUpdateCartUseCase(),
                (actionhandler.EventSource<order.updates.FavoritesUpdateResult>) (Object) updateProductFavoriteStateAction());
    }

    // --- the order's repeat and the go-to-cart sheet ---
    /** Repeats an order into the cart (the stub's /orders/{id}/repeat/), then reloads the cart. */
    public app.order.domain.RepeatOrderAndUpdateCartUseCase repeatOrderAndUpdateCartUseCase() {
        return new app.order.domain.RepeatOrderAndUpdateCartUseCase(ordersRepository(), new app.cart5.GetCartDataUseCase(cartDepsManager()));
    }

    /** The go-to-cart sheet's view model; its button goes back on the current tab's flow (notifier()). */
    public app.order.gotocart.GoToCartViewModel goToCartViewModel() {
        return new app.order.gotocart.GoToCartViewModel(errorHandler(), notifier(), analytics());
    }

    // --- My orders' tabs (app.profile.orders.OrdersTabFragment) ---
    /**
     * A tab of My orders: its orders by the tab's statuses; the order screens' listener is the current tab's flow (router.FlowRouter).
     * A row's "Подробнее" opens the order's details through the coordinators: the profile's (profileFlowCoordinator()) and, the
     * payment flow (payment PaymentCallbackHandler) being listed, a purchase flow whose invoke opens them the same way.
     */
    public app.profile.orders.OrdersTabViewModel ordersTabViewModel(app.profile.orders.OrdersTabNavArgs args) {
        router.FlowRouter flow = new router.FlowRouter(getNavigationState().currentRouter());
        app.navigation10.PurchaseFlowCoordinator purchaseFlow = new app.navigation10.PurchaseFlowCoordinator() {
            @Override public void trackEvent(int type, String screen, String target, boolean inCart) { }
            @Override public void trackScreen(int mode, String source) { }
            @Override public void trackAction(int mode, String screen, boolean inCart, boolean oneClick) { }
            @Override public void invoke(int orderId, String previousScreenTitle) {
                flow.onItemSelected(orderId, previousScreenTitle);
            }
            @Override public void openPayment(int orderId, String url, String orderNumber, boolean isFromOrderListScreen) { purchaseFlowCoordinator().openPayment(orderId, url, orderNumber, isFromOrderListScreen); }
            @Override public void openPayment(int orderId, String orderNumber, boolean isExistOrder, boolean showDefaultErrorDialog) { purchaseFlowCoordinator().openPayment(orderId, orderNumber, isExistOrder, showDefaultErrorDialog); }
        };
        return new app.profile.orders.OrdersTabViewModel(args, new feature.profile.domain.GetOrdersUseCase(profileRepository()),
                new app.profile.orders.OrderCoordinators(profileFlowCoordinator(), purchaseFlow, flow, app.teltevel.ui.TelteVelLauncher.INSTANCE),
                flow, errorHandler(), new purchase.RegisterPurchaseUseCase(new PurchaseRepository(purchaseApi(), tokenManager())),
                new purchase.RegisterTelteVelUseCase(new PurchaseRepository(purchaseApi(), tokenManager())),
                repeatOrderAndUpdateCartUseCase(), new app.order.gotocart.GoToCartDialogManager(), analytics());
    }

    // --- the pickup / store details sheet (app/pickup/PickupBottomSheet) ---
    /** The pickup sheet's view model: the point it shows; the choice it sends back goes to the order form's listeners. */
    public app.pickup.PickupViewModel pickupViewModel(app.pickup.PickupArgs args) {
        return new app.pickup.PickupViewModel(args, new pickup2.GetPickupInfoUseCase(new app.core.pickup.PickupRepository(tokenManager(), pickupApi(),
                new PlacemarkManager(application)), getNavigator(), new pickup2.GetWorkingDaysTextUseCase()), broadcaster(actionhandler.RetainedMarker23.class),
                pickupPhotosCallback(), new app.map3.PlacemarkImageFactory(application), screenDependencies());
    }

    // --- editname: my data's edit-name sheet (app.profile.mydata.MyDataDependencies) ---
    @Override
    public void inject(app.profile.editname.EditNameBottomSheet sheet) {
        sheet.setViewModelFactory(args -> new app.profile.editname.EditNameViewModel(args, errorHandler(),
                new feature.profile.domain.UpdateDataUseCase(profileRepository()), new app.domain.profile.SaveProfileUseCase(profileInfoRepository()),
                new app.domain.profile.GetSavedProfileInfoUseCase(profileInfoRepository()), new ContextStringProvider(application)));
    }

    /** The edit sheets' view models (profile.edit.BaseEditViewModel): the saved profile, my data's dialog channel. */
    @Override
    public void injectCart(profile.edit.EditDialogDependencies dependencies) {
        dependencies.setGetLocationInteractor(getLocationInteractor());
        dependencies.setGetSavedProfileInfoUseCase(new app.domain.profile.GetSavedProfileInfoUseCase(profileInfoRepository()));
        dependencies.setDialogNavHandler(myDataDialogs());
    }

    // --- editname: my data's delete-profile sheet ---
    /** Deletes the profile on the server, then logs out (as the logout sheet); the catalog tab is reset, My data closes, the text goes to the main screen. */
    @Override
    public app.more.DeleteProfileViewModel getDeleteProfileViewModel() {
        return new app.more.DeleteProfileViewModel(screenDependencies(),
                new deleteprofile.DeleteProfileInteractor(profileRepository(), new feature.profile.domain.LogoutUseCase(
                        new app.logout.LogoutRepository(tokenManager(), authApi()), profileInfoRepository(), cityRepository(), cartStore())),
                new app.domain.profile.GetSavedProfileInfoUseCase(profileInfoRepository()),
                new app.navigation.DeleteProfileRouter(new navigation.tabs.TabControllerCoordinator(routerHolder(), getNavigationState(), getRouter(), analytics()),
                        myDataDialogs(), getNavigationState().currentRouter()),
                broadcaster(actionhandler.MainSuccessAction.class), new ContextStringProvider(application));
    }

    @Override
    public void injectProfileFragment(app.more.DeleteProfileBottomSheet sheet) {
    }

    // --- recipient: my data's add/edit recipient sheet (app.profile.mydata.MyDataDependencies) ---
    @Override
    public void inject(addrecipient.AddRecipientBottomSheet sheet) {
        app.recipient.RecipientRepository repository = new app.recipient.RecipientRepository(recipientApi(), tokenManager());
        sheet.setViewModelFactory(args -> new addrecipient.AddRecipientViewModel(args, errorHandler(), new feature.recipient.domain.AddRecipientUseCase(repository),
                new feature.recipient.domain.UpdateRecipientUseCase(repository), broadcaster(actionhandler.RetainedMarker02.class)));
    }

    // --- the order's products sheet (app.brimezo.BrimeZoBottomSheet) ---
    /** The order's products sheet's view model: a product opens its card on the current tab, its heart sets the favourite. */
    @SuppressWarnings("unchecked")
    public app.brimezo.BrimeZoViewModel brimeZoViewModel(app.brimezo.BrimeZoNavArgs args) {
        return new app.brimezo.BrimeZoViewModel(args, errorHandler(), productFlowDependencies().getProductFlowCoordinator(),
                new app.placemark.ContextStringProvider(application), setFavoritesStateInteractor(), analytics(),
                (actionhandler.EventSource<order.updates.FavoritesUpdateResult>) (Object) updateProductFavoriteStateAction());
    }

    // --- my data's phone / e-mail sheet and its code confirmation (app.profile.mydata.MyDataDependencies) ---
    @Override
    public app.presentation.factory.EditCommunicationViewModel.Factory editCommunicationViewModelFactory() {
        return args -> new app.presentation.factory.EditCommunicationViewModel(args, errorHandler(), new feature.profile.domain.UpdateCommunicationUseCase(profileRepository()));
    }

    @Override
    public void inject(app.presentation.factory.EditCommunicationSheet sheet) {
    }

    @Override
    public codeconfirmation.CodeConfirmationViewModel.Factory authBuilder() {
        return args -> new codeconfirmation.CodeConfirmationViewModel(args, errorHandler(), new feature.profile.domain.CodeConfirmUseCase(profileRepository()),
                new feature.profile.domain.UpdateCommunicationUseCase(profileRepository()), new app.domain.profile.GetSavedProfileInfoUseCase(profileInfoRepository()),
                new app.domain.profile.SaveProfileUseCase(profileInfoRepository()), new ContextStringProvider(application));
    }

    @Override
    public void injectMenu(codeconfirmation.CodeConfirmationBottomSheet sheet) {
    }

    // --- the recipient's delete sheet (app.profile.mydata.MyDataDependencies) ---
    @Override
    public void inject(app.feature.deleterecipient.DeleteRecipientSheet sheet) {
        app.recipient.RecipientRepository repository = new app.recipient.RecipientRepository(recipientApi(), tokenManager());
        sheet.setViewModelFactory(args -> new app.feature.deleterecipient.DeleteRecipientViewModel(args, errorHandler(),
                new feature.recipient.domain.DeleteRecipientUseCase(repository), broadcaster(actionhandler.RetainedMarker02.class)));
    }

    // --- the order form's sheets (their CartComponent getters above) ---
    /** The notification type sheet: the chosen type goes to the order form's notification channel (OrderFormActions). */
    public ralsavik.NotificationChoiceViewModel.NotificationChoiceViewModelAssistedFactory notificationChoiceViewModelFactory() {
        return args -> new ralsavik.NotificationChoiceViewModel(args, errorHandler(), broadcaster(actionhandler.NotificationTypeUpdate.class));
    }

    /**
     * The delivery period sheet: the dates come from OrdersApi's schedule/previously, time and repeat from the pick-one
     * list (its SelectItemQualifier channel), the saved period goes to the order form's PeriodUpdate channel (OrderFormActions).
     */
    public app.calendar.DeliveryPeriodViewModel.Factory deliveryPeriodViewModelFactory() {
        return args -> new app.calendar.DeliveryPeriodViewModel(args, errorHandler(), application, app.di.providers3.DialogLauncher.INSTANCE,
                new app.cart.usecases.GetPreviouslyScheduleUseCase(ordersRepository()),
                broadcaster(actionhandler.SelectItemQualifier.class), broadcaster(actionhandler.PeriodUpdate.class));
    }

    // --- the order form's pickup-point picker (ralvefen, app.di8.CartComponent above) ---
    private final app.queue.ActionQueue pickupQueue = new app.queue.ActionQueue();

    /** The order form's pickup points (its GetInitialDataSuspend adds them, OrderFormUseCases.pickupRepository), which the picker lists. */
    public app.queue.ActionQueue pickupQueue() {
        return pickupQueue;
    }

    /** The picker's view model: the points of pickupQueue(), the filters, search, the device location, a point's details (PickupDialogs). */
    public ralvefen.RalveFenViewModel ralveFenViewModel() {
        return new ralvefen.RalveFenViewModel(errorHandler(), new app.di.inject.GetCurrentLocationUseCase(cityRepository()),
                new holders.CityRepositoryHolder(cityRepository()), new app.pickup3.PickupDialogs(), getLocationInteractor(),
                callCenterNavigator(), application, broadcaster(actionhandler.SelectedPickup.class),
                broadcaster(actionhandler.PickupRefresh.class), pickupQueue());
    }

    // --- card payment and fast payment (app.purchase.PurchaseFragment, app.teltevel.ui.TelteVelBottomSheet) ---
    /**
     * The purchase flow on the current tab: a payment page opens the payment screen (purchase.nav.Purchase); what follows
     * the payment screen closes it, while the purchase result it then opens (purchaseresult listed) waits.
     */
    public app.navigation10.PurchaseFlowCoordinator purchaseFlowCoordinator() {
        return new app.navigation10.PurchaseFlowCoordinator() {
            @Override public void trackEvent(int type, String screen, String target, boolean inCart) { }
            @Override public void trackScreen(int mode, String source) { }
            @Override public void trackAction(int mode, String screen, boolean inCart, boolean oneClick) { }
            @Override public void invoke(int orderId, String previousScreenTitle) {
                new router.FlowRouter(getNavigationState().currentRouter()).onItemSelected(orderId, previousScreenTitle);
            }
            @Override public void openPayment(int orderId, String url, String orderNumber, boolean isFromOrderListScreen) {
                getNavigationState().currentRouter().sendMessage(new purchase.nav.Purchase(
                        new app.purchase.PurchaseNavArgs(url, orderNumber, orderId, isFromOrderListScreen, null)));
            }
            @Override public void openPayment(int orderId, String orderNumber, boolean isExistOrder, boolean showDefaultErrorDialog) {
                getNavigationState().currentRouter().sendPing();
                app.messaging.MessageSender eventBus = getNavigationState().currentRouter();
                eventBus.sendMessage(new resultscreen.ResultScreen(new purchaseresult.PaymentResult.OnlinePay(orderNumber, orderId, null, isExistOrder, showDefaultErrorDialog)));
            }
        };
    }

    /** The payment screen's view model: the purchase flow above; the app pins no certificates. */
    @Override
    public app.purchase.PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory() {
        return args -> new app.purchase.PurchaseViewModel(args, purchaseFlowCoordinator(), new ContextStringProvider(application), false, analytics());
    }

    @Override
    public void bind(app.purchase.PurchaseFragment fragment) {
        fragment.currentScreenParameterProvider = currentScreenParameterProvider.get();
    }

    /** The fast-payment sheet's view model: the banks (GetSbpBanksUseCase), the last bank kept, the purchase result waits. */
    @Override
    public app.teltevel.ui.TelteVelViewModel.Factory telteVelViewModelFactory() {
        // The coordinator's open(orderId, orderNumber) opens the order's purchase result (an SBP payment's).
        return args -> new app.teltevel.ui.TelteVelViewModel(args, errorHandler(), (orderId, orderNumber) -> getNavigationState().currentRouter()
                .sendMessage(new resultscreen.ResultScreen(new purchaseresult.PaymentResult.SbpPay(orderNumber, orderId, null))), getSbpBanksUseCase(),
                new app.purchase.sbp.SbpRepositoryHolder(telteVelRepository()), analytics());
    }

    // --- the error and success snack bars (SingleActivity's errorManager and snackbarManager) ---
    /** Shows the status snack bars (SnackBarKt's View.showSnackBar) over the activity's content or the top dialog. */
    public app.snackbar.SnackbarManager snackbarManager() {
        return new app.snackbar.SnackbarManager();
    }

    /** Turns the error handler's errors to show into error snack bars; those that ask for a login without a session open it. */
    public app.petshop.singleactivity.ErrorManager errorManager() {
        return new app.petshop.singleactivity.ErrorManager(snackbarManager(), loginPresenter());
    }

    // --- the order-data sheet (its CartComponent members above) ---
    /**
     * The order-data sheet's view model: a recipient goes to the order form's RecipientUpdate channel, an address (once
     * the profile's city is posted for it) to its AddressUpdate channel, a courier to DeliveryIdUpdate (OrderFormActions).
     */
    public cart.sheet.OrderDataChoiceViewModel.Factory orderDataChoiceViewModelFactory() {
        return args -> new cart.sheet.OrderDataChoiceViewModel(args, errorHandler(), app.citydialog.DraviFenDialogLauncher.INSTANCE,
                dialogCoordinator(), new ContextStringProvider(application), new app.domain.profile.PostCityByUuidUseCase(profileRepository()),
                getLocationInteractor(), new cart.sheet.UpdateConsumers(broadcaster(actionhandler.CreditAppliedSuccess.class),
                        broadcaster(actionhandler.DeliveryIdUpdate.class), broadcaster(actionhandler.RecipientUpdate.class),
                        broadcaster(actionhandler.AddressUpdate.class), broadcaster(actionhandler.DeliveryDataUpdate.class),
                        broadcaster(actionhandler.CheckoutInputUpdate.class), broadcaster(actionhandler.BlockersDataUpdate.class),
                        broadcaster(actionhandler.CityUpdate.class)));
    }

    // --- the debug panel (app.debug.di.DebugPanelComponent2; ScreenFragmentFactory(0) opens DebugPanelFragment) ---
    @Override
    public app.storage.ClientIdStore systemBarInsetsListener() { return clientIdStore(); }

    /** The app info row: the device and the address the API client calls. */
    @Override
    public environment.DeviceInfoProvider deviceInfoProvider() {
        return new environment.DeviceInfoProvider(application, retrofit().baseUrl().toString());
    }

    @Override
    public app.edgetoedge.EdgeToEdgeRepositoryImpl edgeToEdgeRepository() {
        return new app.edgetoedge.EdgeToEdgeRepositoryImpl(storageModule.provideEdgeToEdgeEnabledPreference(prefs()));
    }

    @Override
    public app.api.ApiRepository featureFlags() { return apiEnvironmentRepository(); }

    @Override
    public environment.MessagingServiceProviderImpl messagingServiceProvider() { return new environment.MessagingServiceProviderImpl(); }

    @Override
    public app.placemark.ContextStringProvider contextStringProvider() { return new app.placemark.ContextStringProvider(application); }

    // --- the order-placed screen (purchasedi.PurchaseConfirmDependencies) ---
    /**
     * The order-placed screen's view model: the order on the orders API, its payment use cases, the order updates' bus.
     * Its purchase navigator (purchase.nav.PurchaseNavigator; its implementer app.payments.OrderPaymentActions is listed)
     * goes on the current tab: back, orders history (My orders), continue shopping (endCheckout: the Catalog tab), an order's own screen.
     */
    public ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel.Factory purchaseConfirmViewModelFactory() {
        return args -> {
            app.messaging.MessageSender router = getNavigationState().currentRouter();
            purchase.nav.PurchaseNavigator navigator = purchaseNavigator(router);
            OrdersRepository orders = ordersRepository();
            return new ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel(args, screenDependencies(),
                    new app.factory.screens.OrderUseCases(new app.order.usecase.GetOrderDetailsUseCase(orders),
                            new app.order.usecase.GetOrderActionsUseCase(orders), new app.order.domain.OrderRepositoryHolder(orders),
                            new app.order.domain.GetAutoOrderPatternDetailsUseCase(autoOrdersRepository()), registerPurchaseUseCase(), registerTelteVelUseCase()),
                    navigator, (actionhandler.EventSource) eventBroadcaster(), getLocationInteractor());
        };
    }

    /** The order-placed screen's navigator on the given router (also the order router's, navigation.tabs.MainFlowCoordinator). */
    public purchase.nav.PurchaseNavigator purchaseNavigator(app.messaging.MessageSender router) {
        return new purchase.nav.PurchaseNavigator() {
                @Override public void onBack() { router.sendPing(); }
                @Override public void onClose() {
                    router.sendMessage(new destinations.MyOrdersDestination(new myorders.MyOrdersNavArgs(ru.teldevex.petshop.R.string.payment_title_failed, myorders.MyOrdersNavArgs.SelectedPage.ALL)));
                }
                @Override public void onRetry() { }
                @Override public void onPurchaseSelected(checkout.model.UpcomingOrder order, checkout.model.OrderReceipt receipt) {
                    endCheckout();
                }
                @Override public void onProductSelected(checkout.model.UpcomingOrder order) {
                    router.sendMessage(new purchase.nav.PurchaseConfirmScreen(new app.parcel2.ParcelableInt(order.getId())));
                }
                @Override public void onPaymentSubmitted(String url, String number, int orderId, checkout.model.Payment payment) {
                    router.sendMessage(new purchase.nav.Purchase(new app.purchase.PurchaseNavArgs(url, number, orderId, true, payment)));
                }
        };
    }

    // --- the order form (app.di8.CartComponent's inject/getCartStepFactory above) ---
    /** The order form's view model: its load/create steps on the orders API, the sheets' channels (OrderFormActions). */
    public orderform2.OrderFormViewModel.Factory orderFormViewModelFactory() {
        return args -> new orderform2.OrderFormViewModel(args, orderFormDialogManagers(), orderFormUseCases(), orderFormActions(), orderRouter(), dialogCoordinator());
    }

    public orderform2.OrderFormUseCases orderFormUseCases() {
        return new orderform2.OrderFormUseCases(new app.cart.usecases.GetOrderFormDataUseCase(ordersRepository()),
                new app.cart.usecases.GetExpressOrderFormDataUseCase(ordersRepository(), cartRepository(), cartStore()),
                new pickup2.GetOrderPickupPointsUseCase(ordersRepository(), new pickup2.WorkingStatusFormatter(getNavigator(), new pickup2.GetWorkingDaysTextUseCase())),
                new app.domain.profile.GetProfileRecipientsUseCase(profileInfoRepository()),
                new app.domain.profile.GetProfileAddressesUseCase(profileInfoRepository()),
                new app.cart.usecases.CreateOrderUseCase(ordersRepository()), new app.cart.usecases.CreateExpressOrderUseCase(ordersRepository()),
                new purchase.RegisterPurchaseUseCase(new PurchaseRepository(purchaseApi(), tokenManager())),
                new app.cart5.ProductsInCartHolder(cartStore()), new app.cart.usecases.GetPreviouslyScheduleUseCase(ordersRepository()),
                new orderform2.RouterHolder(getNavigationState().currentRouter()), pickupQueue(),
                new app.promocode.ChangePromoCodeUseCase(cartDepsManager()));
    }

    /** The channels the form's sheets answer on (each by its qualifier, as OrderFormActions names them). */
    public orderform2.OrderFormActions orderFormActions() {
        return new orderform2.OrderFormActions(broadcaster(actionhandler.RecipientUpdate.class), broadcaster(actionhandler.AddressUpdate.class),
                broadcaster(actionhandler.DeliveryIdUpdate.class), broadcaster(actionhandler.SelectionTime.class),
                broadcaster(actionhandler.OrderPickupUpdate.class), broadcaster(actionhandler.PeriodUpdate.class),
                broadcaster(actionhandler.PaymentTypeUpdate.class), broadcaster(actionhandler.NotificationTypeUpdate.class),
                broadcaster(actionhandler.CartUpdating.class), broadcaster(actionhandler.DeliveryDateUpdate.class),
                broadcaster(actionhandler.BlockersUpdate.class), broadcaster(actionhandler.SuccessAction.class));
    }

    /** The order router the form hands the created order to: navigation.tabs.MainFlowCoordinator. */
    public app.navigation4.OrderRouter orderRouter() {
        return mainFlowCoordinator();
    }

    // --- purchase result (its component, app.orderproducts.di.OrderProductsComponent, over the root) ---
    /**
     * The result's routes on the current tab: an online payment type chosen opens the order's placed screen (its pay button);
     * a registered card payment its payment page; "My orders" the orders history; exit goes back (a successful purchase's ends the checkout).
     */
    public navigation.PurchaseResultCoordinator purchaseResultCoordinator() {
        return new navigation.PurchaseResultCoordinator() {
            @Override public void openPayment(int orderId) {
                getNavigationState().currentRouter().sendMessage(new purchase.nav.PurchaseConfirmScreen(new app.parcel2.ParcelableInt(orderId)));
            }
            @Override public void openPayment(int orderId, String paymentUrl, String orderNumber, boolean isNewOrder) {
                getNavigationState().currentRouter().sendPing(); // the retry's payment page takes the result's place: the next result is not put over this one
                purchaseFlowCoordinator().openPayment(orderId, paymentUrl, orderNumber, isNewOrder);
            }
            @Override public void close() {
                getNavigationState().currentRouter().sendMessage(new destinations.MyOrdersDestination(new myorders.MyOrdersNavArgs(
                        ru.teldevex.petshop.R.string.payment_title_failed, myorders.MyOrdersNavArgs.SelectedPage.ALL)));
            }
            @Override public void exit(boolean shouldRefresh) {
                getNavigationState().currentRouter().sendPing();
                if (shouldRefresh) endCheckout();
            }
        };
    }

    /** Ends a checkout: the Cart tab back to its root (the cart), then the Catalog tab selected as a bar tap selects it. */
    void endCheckout() {
        routerHolder().getHolder(tabcontainer.TabType.CART).instance.sendRequest(new app.navigation10.ChatFragmentScreen());
        new navigation.tabs.TabControllerCoordinator(routerHolder(), getNavigationState(), getRouter(), analytics()).selectTab(tabcontainer.TabType.CATALOG);
    }

    // --- order form sheets ---
    /** The order form's sheet launchers (its rows open the choice, notification, bonuses, period, pickup picker and payment sheets). */
    public orderform2.OrderFormDialogManagers orderFormDialogManagers() {
        return new orderform2.OrderFormDialogManagers(app.citydialog.DraviFenDialogLauncher.INSTANCE, new app.address.edit.EditAddressDialogManager(),
                cart.sheet.BottomSheetLauncher.INSTANCE, new app.bonuses.BonusesDialogManager(), new app.pickup.search.RalveFenDialogManager(),
                new app.deliveryperiod.DeliveryPeriodDialogManager(), app.di.providers3.DialogLauncher.INSTANCE, new app.network2.BrimeZoDialogManager(),
                new app.tallaren.PaymentTypeBottomSheetLauncher(), new app.notification.NotificationDialogManager(), new app.pickup3.PickupDialogs());
    }

    // --- the order form's routes ---
    /**
     * The order form's router (app.navigation4.OrderRouter): the created order's result screen on the current tab's router,
     * the order-placed screen (the order-placed screen's navigator), the payment page (purchaseFlowCoordinator), the tabs.
     */
    public navigation.tabs.MainFlowCoordinator mainFlowCoordinator() {
        app.messaging.MessageSender router = getNavigationState().currentRouter();
        return new navigation.tabs.MainFlowCoordinator(router, router,
                new navigation.tabs.TabControllerCoordinator(routerHolder(), getNavigationState(), getRouter(), analytics()),
                purchaseFlowCoordinator(), purchaseNavigator(router), broadcaster(actionhandler.RetainedMarker03.class));
    }

    // --- the empty cart's suggestions ---
    /** The empty cart's suggestions (the catalog's suggest call), with the cart's counts on them. */
    public app.suggestions.GetSuggestProductsByTypeUseCase cartSuggestProductsUseCase() {
        return new app.suggestions.GetSuggestProductsByTypeUseCase(isUserAuthorizedInteractor(),
                new app.catalog.data.CatalogRepository(catalogApi(), tokenManager()),
                new app.cart5.ProductsInCartHolder(cartStore()), getLocationInteractor());
    }

    // --- the delivery schedule sheet (app.deliveryschedule.DeliveryScheduleBottomSheet) ---
    /** The sheet's view model factory (app.di7's AutoOrderComponent listed): a row opens its order on the current tab's flow (notifier()). */
    public void injectOrderDetails(app.deliveryschedule.DeliveryScheduleBottomSheet sheet) {
        sheet.setFactory(args -> new app.deliveryschedule.DeliveryScheduleViewModel(args, errorHandler(), notifier()));
    }

    // --- My orders' tabs (app.profile.orders.OrdersTabFragment) ---
    /** The tab's pickup sheets (its pending OrdersComponent's inject): a pickup row's address link opens the point. */
    public void inject(app.profile.orders.OrdersTabFragment fragment) {
        fragment.ordersNavigator = new app.pickup3.PickupDialogs();
    }

    // --- the values sheet of the filters (search.SearchFiltersSheet, soltatro.SearchFiltersDependencies) ---
    /** The values the sheet picks, to the filters sheet (RetainedMarker01: searchFiltersAction's channel under ONE_CHANNEL). */
    @Override
    public actionhandler.EventSink<app.filters.PropertyState> selectedValuesAction() {
        return broadcaster(actionhandler.RetainedMarker01.class);
    }

    // --- the screens' notices (ScreenDependencies.notifier: the auto-order's "changes discarded") ---
    public notices.Notifier noticeNotifier() {
        return new notices.Notifier(new ContextStringProvider(application), broadcaster(actionhandler.MainSuccessAction.class), errorHandler());
    }

    // --- My data's add-address flow ---
    /** My data's router: its flow opens the address form for a new address (the app's dialog coordinator). */
    public app.profile.mydata.MyDataFlowRouter myDataFlowRouter() {
        return new app.profile.mydata.MyDataFlowRouter(new app.navigation.FlowRouter(dialogCoordinator(), kotlinx.coroutines.CoroutineScopeKt.MainScope()));
    }

    // --- the pickup details' photo viewer ---
    /** The details' photo tap (the view model's pickupFlowCoordinator; nothing implemented ItemsCallback): the image viewer at that photo, as the product card opens it. */
    public app.teltevel.callback.ItemsCallback pickupPhotosCallback() {
        return (index, items) -> getNavigationState().currentRouter().sendMessage(new app.navigation10.GalvaVanScreen(
                new app.imageviewer.GalvaVanNavArgs(new java.util.ArrayList<>((java.util.List<String>) items), index)));
    }

    // --- My orders' category cards (app.profile2.ProfileFlowCoordinatorImpl.openCategoriesMap is listed) ---
    /**
     * A category card of My orders' empty state, as ProfileFlowCoordinatorImpl opens it: the category is posted first to
     * the catalog home's categories channel (its @RetainedMarker22 broadcaster; the home opens it as CatalogByCategoryScreen
     * on the catalog's stack, back to its root first), then the catalog tab is selected.
     */
    Object openCategoryInCatalog(app.catalog.model.CategoryInfo category) {
        this.<app.catalog.model.CategoryInfo>broadcaster(actionhandler.CategoriesSourceQualifier.class).post(category);
        new navigation.tabs.TabControllerCoordinator(routerHolder(), getNavigationState(), getRouter(), analytics()).selectTab(tabcontainer.TabType.CATALOG);
        return kotlin.Unit.INSTANCE;
    }

    // --- the payment type sheet's own component (app.di.component2.ComponentProvider) finds the root as ShopDependencies ---
    /** The orders API its orders repository calls. */
    @Override
    public OrdersApi getNavController() { return ordersApi(); }

    @Override
    public android.content.Context getAppContext() { return application; }

    /** The auto-order cache the payment change updates. */
    @Override
    public app.di.provider.FilterState getRepository() { return filterState(); }

    /** The sheet's buses, in ComponentProvider's order: blockers (heard), payment type, delivery date, delivery id (sent), main success, order updates. */
    @Override
    public EventBroadcaster<?> getFooterBar() { return broadcaster(actionhandler.BlockersEvents.class); }

    @Override
    public EventBroadcaster<?> getTabBar() { return broadcaster(actionhandler.PaymentTypeEvents.class); }

    @Override
    public EventBroadcaster<?> getDrawer() { return broadcaster(actionhandler.DeliveryDateEvents.class); }

    @Override
    public EventBroadcaster<?> getSearchBar() { return broadcaster(actionhandler.DeliveryIdEvents.class); }

    @Override
    public EventBroadcaster<?> getToolbar() { return broadcaster(); }

    @Override
    public EventBroadcaster<?> getHeaderBar() { return eventBroadcaster(); }

    @Override
    public EventTypeFilter authComponent() { return currentScreenParameterProvider.get(); }

    @Override
    public app.analytics2.AcceptAllFilter storageComponent() { return currentCityIdParameterProvider(); }

    @Override
    public AnalyticsDispatcher uiComponent() { return analytics(); }

    // --- the catalog home's session store (the home loads again for a new signed-in user) ---
    /** The signed-in user's session over the token preferences, the authorization check and the profile. */
    @Override
    public auth.SessionStore sessionStore() {
        return new auth.SessionStore(prefs(), isUserAuthorizedInteractor(), profileInfoRepository());
    }

    // --- the purchase result screen's own component (app.orderproducts.di.OrderProductsComponent) finds the root as its ResultComponent ---
    @Override
    public StockChecker getStockChecker() { return stockChecker(); }

    /** The top-bar screens' way back ("profile"): back on the current tab. */
    @Override
    public app.ui.screens.BaseTopBarCoordinator getSettingsStore() {
        return new app.ui.screens.BaseTopBarCoordinator() {
            @Override public void register() { getNavigationState().currentRouter().sendPing(); }
            @Override public Object awaitResult(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) { return kotlin.Unit.INSTANCE; }
        };
    }

    @Override
    public ErrorHandler getErrorHandler() { return errorHandler(); }

    @Override
    public app.viewmodel.StoreOwner getStoreOwner() { return myDataDialogs(); }

    @Override
    public actionhandler.EventSink<String> getPhoneNumberPreference() { return mainSuccessAction(); }

    @Override
    public actionhandler.EventSource<app.cityselection.CitySelectionResult> getUserPreference() { return broadcaster(actionhandler.CitySelectionQualifier.class); }

    @Override
    public actionhandler.EventSource<Boolean> getIsCityStatusPreference() { return broadcaster(actionhandler.LoginResultQualifier.class); }

    @Override
    public EventTypeFilter getCurrentScreenParameterProvider() { return currentScreenParameterProvider.get(); }

    @Override
    public AnalyticsDispatcher getAnalyticsDispatcher() { return analytics(); }

    /** The purchase API its purchase repository calls. */
    @Override
    public PurchaseApi getCitySelectionEvents() { return purchaseApi(); }

    /** The auto-order cache a paid result updates. */
    @Override
    public app.di.provider.FilterState getFilterState() { return filterState(); }

    /** The order updates' bus the result goes on. */
    @Override
    @SuppressWarnings("unchecked")
    public actionhandler.EventSink<order.updates.OrderAction> getLogger() { return (actionhandler.EventSink<order.updates.OrderAction>) eventBroadcaster(); }

    /** The result's routes. */
    @Override
    public navigation.PurchaseResultCoordinator getNetwork() { return purchaseResultCoordinator(); }

    /** The payment types chosen in the payment type sheet. */
    @Override
    public actionhandler.EventSource<checkout.model.OrderPaymentType> getResources() { return broadcaster(actionhandler.PaymentTypeEvents.class); }

    private static final class SwitchingProvider<T> implements Provider<T> {
        private final ApplicationComponentImpl applicationComponent;
        private final int id;

        SwitchingProvider(ApplicationComponentImpl applicationComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (id) {
                case 0:
                    return (T) new RouterHolder();
                case 1:
                    return (T) new NavigationState(applicationComponent.routerHolderProvider.get());
                case 2: {
                    ValueHolder<MessageSender> cicerone = new ValueHolder<>(0);
                    cicerone.instance = new MessageSender();
                    return (T) cicerone;
                }
                case 3:
                    return (T) new ApplicationPrefsProvider(applicationComponent.storageModule, () -> applicationComponent.application).get();
                case 4:
                    return (T) new AdapterFactoryProvider(applicationComponent.appModule).get();
                case 5:
                    return (T) new ApiEnvironmentRepository((b_2<String, String, String>)
                            new ApiEnvironmentProvider(applicationComponent.storageModule, applicationComponent.preferencesProvider).get());
                case 6:
                    // The literal base URL of app/network/NetworkFactoryProvider, unless the API_ENVIRONMENT setting names another server.
                    return (T) new Retrofit.Builder()
                            .baseUrl(applicationComponent.apiEnvironmentRepository().baseUrl((String) new app.network.NetworkFactoryProvider(applicationComponent.apiEnvironmentRepositoryProvider, 1).get()))
                            .client(applicationComponent.okHttpClient())
                            .addConverterFactory(MoshiConverterFactory.create(applicationComponent.moshi()))
                            .build();
                case 7:
                    return (T) new CartStore();
                case 8: {
                    ApplicationComponentImpl c = applicationComponent;
                    SharedPreferences prefs = c.prefs();
                    Provider<SharedPreferences> prefsProvider = c.preferencesProvider;
                    RefreshTokenRepository refreshTokenRepository = new RefreshTokenRepository(PreferenceObservables.stringPref("REFRESH_TOKEN", prefs));
                    EncryptedTokenStorage encryptedTokenStorage = new EncryptedTokenStorage(
                            (b_2<String, String, String>) new EncryptedRefreshTokenProvider(c.storageModule, prefsProvider).get());
                    return (T) new TokenManagerImpl(
                            refreshTokenRepository,
                            new AccessTokenRepository((b_2<String, String, String>) new AccessTokenProvider(c.storageModule, prefsProvider).get()),
                            new DeviceIdRepository((b_2<String, String, String>) new DeviceIdProvider(c.storageModule, prefsProvider).get()),
                            new MigrationRepository(c.migrationApi(), PreferenceObservables.booleanPref("MIGRATION_RESULT", prefs)),
                            new SaveCryptedRenewRefreshTokenUseCase(encryptedTokenStorage, new CryptographyManager(), refreshTokenRepository, c.moshi()),
                            new IsBiometricEnabledUseCase(encryptedTokenStorage),
                            new LoginCleanupUseCase(c.loginScenarioRepository(), new ProductsInCartHolder(c.cartStore())),
                            c.deviceInfoHolder(),
                            c.productApi(),
                            c.moshi(),
                            new PostDeviceUseCase(new DeviceApiImpl(c.authApi()),
                                    new DeviceInfoProvider(c.application, c.retrofit().baseUrl().toString()),
                                    new MessagingServiceProviderImpl()));
                }
                case 9:
                    return (T) new EventTypeFilter();
                case 10:
                    return (T) new AnalyticsDispatcher(
                            new HashSet<>(Arrays.asList(new LoggingAnalyticsTracker(), new AppMetricaAnalyticsTracker())),
                            new java.util.LinkedHashSet<>(Arrays.asList(applicationComponent.currentScreenParameterProvider.get(),
                                    applicationComponent.currentCityIdParameterProvider())));
                case 11:
                    return (T) new ErrorEventBus();
                case 12:
                    return (T) new MigrationFlag();
                case 600: {
                    ValueHolder<MessageSender> cicerone = new ValueHolder<>(0);
                    cicerone.instance = new MessageSender();
                    return (T) cicerone;
                }
                case 601:
                    return (T) new app.analytics2.AcceptAllFilter();
                case 1500:
                    return (T) new favorites.FavoritesRepositoryImpl(applicationComponent.favoritesApi(), applicationComponent.tokenManager());
                case 1000:
                    return (T) new CartRepository(applicationComponent.cartApi(), applicationComponent.autoOrderApi(), applicationComponent.tokenManager());
                case 1001:
                    // The cart requests outlive every screen: they run on a scope of their own for the application's life.
                    return (T) new PendingCartManager(applicationComponent.cartStore(), applicationComponent.cartRepository(),
                            applicationComponent.errorHandler(), CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
                case 1200:
                    return (T) new PurchaseRepository(applicationComponent.purchaseApi(), applicationComponent.tokenManager());
                case 1201:
                    // The package of the bank app that the last fast payment went to.
                    return (T) new TelteVelRepository(PreferenceObservables.stringPref("REDIRECTED_BANK", applicationComponent.prefs()));
                case 1300:
                    return (T) new OrdersRepository(applicationComponent.ordersApi(), applicationComponent.tokenManager(),
                            new PlacemarkManager(applicationComponent.application));
                case 1400:
                    return (T) new AutoOrdersRepository(PreferenceObservables.booleanPref("AUTO_ORDER_HINT", applicationComponent.prefs()),
                            applicationComponent.autoOrderApi(), applicationComponent.tokenManager());
                case 1401:
                    return (T) new app.di.provider.FilterState();
                case 1600: {
                    ApplicationComponentImpl c = applicationComponent;
                    return (T) new LocationRepositoryImpl(
                            (b_2<String, String, String>) new CityInfoProvider(c.storageModule, c.preferencesProvider).get(),
                            (b_2<String, String, String>) PreferenceObservables.stringPref("EXPRESS_ADDRESS", c.prefs()),
                            c.application, c.cityApi(), c.expressAddressApi(), c.moshi(), new ContextStringProvider(c.application),
                            (LocationManager) c.application.getSystemService(Context.LOCATION_SERVICE), c.tokenManager());
                }
                case 1601:
                    return (T) new GetLocationInteractor(applicationComponent.cityRepository(), applicationComponent.profileRepository());
                case 1700:
                    return (T) new LoginRepositoryImpl(applicationComponent.tokenManager(), applicationComponent.authApi());
                case 1701: { ApplicationComponentImpl c = applicationComponent;
                    return (T) new app.login8.LoginPresenter(c.appCicerone().instance, c.<Boolean>broadcaster(actionhandler.LoginResultQualifier.class),
                            new navigation.tabs.TabControllerCoordinator(c.routerHolder(), c.getNavigationState(), c.getRouter(), c.analytics()), c.loginScenarioRepository(), c.tokenStorage()); }
                case 1800:
                    return (T) new app.profile3.ProfileRepository(applicationComponent.stockChecker(),
                            applicationComponent.ordersApi(), applicationComponent.tokenManager());
                case 2300: {
                    ValueHolder<MessageSender> cicerone = new ValueHolder<>(0);
                    cicerone.instance = new MessageSender();
                    return (T) cicerone;
                }
                case 2200:
                    return (T) new app.location_selector.domain.LocationPermissionEvents();
                case 800:
                    return (T) new app.navigation10.DialogCoordinatorImpl();
                case 801:
                    return (T) new environment.ExpressManagerImpl(applicationComponent.getLocationInteractor(),
                            applicationComponent.getProductDetailsInteractor(),
                            new app.domain.profile.GetProfileAddressesUseCase(applicationComponent.profileInfoRepository()),
                            applicationComponent.errorHandler(), applicationComponent.dialogCoordinator());
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
