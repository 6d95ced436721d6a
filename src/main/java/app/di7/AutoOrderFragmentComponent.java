/*
 * Builds, from an AppComponent, a Component and a StringResources, the object graph for the
 * auto-order screen and several related fragments and sheets. The constructor chains small
 * Provider adapters into larger providers. Each adapter reads one AppComponent getter on every
 * get(). The chains end in three InstanceHolder fields. The inject methods instead read
 * AppComponent directly at call time and assign its values onto the target's fields. getRouter
 * hands out the object held by interactorProvider. injectProfile and injectSettings share the one
 * componentProvider built over appContextProvider.
 */
package app.di7;

import util.ApiUtils;

import android.content.Context;

import java.util.Objects;

import app.autoorder4.AutoOrderDataProvider;
import app.autoorder4.AutoOrderLoaderProvider;
import app.autoorder4.AutoOrderStateProvider;
import app.autoorder4.AutoOrderViewStateProvider;
import app.autoorder7.AutoOrderDependencies;
import app.base.viewmodel.StringResources;
import app.bank.PurchaseRepositoryProvider;
import app.catalog2.CatalogProvider;
import app.deeplink.domain.ServiceProvider;
import app.deliveryschedule.DeliveryScheduleProvider;
import app.deliveryschedule.DeliveryScheduleViewModel;
import app.device.ContextModuleProvider;
import app.device.StorableModuleProvider;
import app.di.factories.ModuleFactory;
import app.di4.ServiceOrComponentProvider;
import app.domain.profile.ProfileFeatureProvider;
import app.domain.profile.ProfileModuleProvider;
import app.domain.profile.RouterProvider;
import app.error.ErrorHandler;
import app.factory.screens.ScreenDependencyProvider;
import app.factory.screens.ScreenGraphProvider;
import app.analytics.AnalyticsDispatcher;
import app.messaging.MessageSender;
import app.messaging.ValueHolder;
import app.navigation2.CiceroneModule;
import app.order.gotocart.GoToCartSheet;
import app.order.payment.StoreRepository;
import app.placemark.PlacemarkProvider;
import app.transport.ActionDispatcher;
import ui.popupmenu.PopupMenuHelper;
import app.ui.screens.Dependencies;
import app.util.tuple.Quintuple;
import auth.TokenManager;
import autoorder.OrderUseCase;
import checkout.CheckoutSettings;
import content.usecase.SwitchingProvider;
import core.ApiClient;
import core.AppPreferences;
import factories.InstanceHolder;
import feature.address.data.AddressRepository;
import navigation.Component;
import order.presentation.OrderPresenterFactory;
import order.presentation.OrderPresenterProvider;
import phone.PhoneManager;
import profile.ProfileInteractor;
import providers.CachingProvider;
import javax.inject.Provider;
import purchase.OrderEventsProvider;
import purchase.OrderStateProvider;
import purchase.coordinators.PurchaseCoordinator;
import search.SearchProvider;
import session.SessionInteractor;
import settings.SettingsFragment;
import subscription.SubscriptionManager;
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderFragment;
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderScreenProvider;

/**
 * Graph objects are created once, in the constructor, and kept in public final fields. The inject
 * and getter methods run later, as often as callers invoke them, and create some objects anew on
 * each call.
 */
public final class AutoOrderFragmentComponent implements AutoOrderComponent {
    public final AppComponent component;
    public final Component appContextProvider;
    public final StringResources navigatorProvider;
    /**
     * Built once and shared by injectProfile and injectSettings, which each call get() on it twice
     * per injection.
     */
    public final Provider<ValueHolder<MessageSender>> componentProvider;
    public final ObjectProvider factoryProvider;
    public final LocalizationProvider orderRepositoryProvider;
    public final CurrencyProvider moduleProvider;
    public final ContextProvider validatorProvider;
    public final StoreRepository storageProvider;
    public final ContextModuleProvider helperProvider;
    public final StorableModuleProvider gsonProvider;
    public final OrderUseCase orderUseCaseProvider;
    public final ModuleFactory itemMapperProvider;
    public final OrderStateProvider converterProvider;
    public final OrderEventsProvider localeProvider;
    public final ProfileProvider orderScheduleInteractorProvider;
    public final InstanceHolder storageImplProvider;
    public final InstanceHolder reducerProvider;
    public final InstanceHolder interactorProvider;

 /**
  * Statement order follows the data flow: each object is created only after every argument it
  * takes exists. Any reordering must keep that, and must also keep each final field assigned
  * exactly once.
  */
 public AutoOrderFragmentComponent(
            StringResources navigatorProvider,
            Component appContextProvider,
            AppComponent component
    ) {
        this.component = component;
        this.appContextProvider = appContextProvider;
        this.navigatorProvider = navigatorProvider;
        // This ServiceProvider is built over appContextProvider with 2. It is distinct from the
        // second ServiceProvider made later over orderUseCaseProvider with 1.
        this.componentProvider = CachingProvider.of(new ServiceProvider(2, appContextProvider));
        this.factoryProvider = new ObjectProvider(component);
        LocalizationProvider localizationProvider = new LocalizationProvider(component);
        this.orderRepositoryProvider = localizationProvider;
        CurrencyProvider currencyProvider = new CurrencyProvider(component);
        this.moduleProvider = currencyProvider;
        ContextProvider contextProvider = new ContextProvider(component);
        this.validatorProvider = contextProvider;
        // This OrderStateProvider sits over contextProvider and feeds only storeRepository. The
        // one stored in converterProvider is a separate instance over purchaseRepositoryProvider
        // with 0.
        OrderStateProvider orderStateProvider = new OrderStateProvider(contextProvider, 2);
        // This single StoreRepository instance is shared by helperProvider, gsonProvider and
        // profileModuleProvider. Through storageProvider it also reaches AddressRepository and
        // AutoOrderDataProvider.
        StoreRepository storeRepository = new StoreRepository(localizationProvider, currencyProvider, orderStateProvider);
        this.storageProvider = storeRepository;
        ContextModuleProvider helperProvider = new ContextModuleProvider(storeRepository, 2);
        this.helperProvider = helperProvider;
        StorableModuleProvider storableModuleProvider = new StorableModuleProvider(storeRepository, 3);
        this.gsonProvider = storableModuleProvider;
        // Kept only as a local, since it is needed solely as an input to screenDependencyProvider.
        ProfileModuleProvider profileModuleProvider = new ProfileModuleProvider(storeRepository, 1);

        StorableProvider storableProvider = new StorableProvider(component);
        ResourceProvider resourceProvider = new ResourceProvider(component);
        // The same OrderUseCase instance later goes into itemMapperProvider,
        // profileFeatureProvider, the second ServiceProvider and the auto-order data, state and
        // view-state providers.
        this.orderUseCaseProvider = new OrderUseCase(storableProvider, resourceProvider, this.moduleProvider);
        this.itemMapperProvider = new ModuleFactory(1, this.orderUseCaseProvider);
        SettingsProvider settingsProvider = new SettingsProvider(component);
        PurchaseRepositoryProvider purchaseRepositoryProvider = new PurchaseRepositoryProvider(settingsProvider, this.moduleProvider);
        // converterProvider and localeProvider both take the same purchaseRepositoryProvider. Each
        // is passed both to screenDependencyProvider and to autoOrderDependencies.
        this.converterProvider = new OrderStateProvider(purchaseRepositoryProvider, 0);
        this.localeProvider = new OrderEventsProvider(purchaseRepositoryProvider, 0);
        // Joins the six store-based and purchase-based providers built so far. Its argument order
        // must match the ScreenDependencyProvider constructor.
        ScreenDependencyProvider screenDependencyProvider = new ScreenDependencyProvider(helperProvider, storableModuleProvider, profileModuleProvider, itemMapperProvider, converterProvider, localeProvider);

        this.orderScheduleInteractorProvider = new ProfileProvider(component);
        ProfileStoreProvider validatorBuildersProvider = new ProfileStoreProvider(component);

        // factoryProvider, which reads the crash reporter, is also handed to purchaseCoordinator
        // and searchProvider. All three receive the same adapter instance.
        ScreenGraphProvider screenGraphProvider = new ScreenGraphProvider(factoryProvider, screenDependencyProvider, orderScheduleInteractorProvider, validatorBuildersProvider);

        PreferencesProvider preferencesProvider = new PreferencesProvider(component);
        AddressRepository addressRepository = new AddressRepository(storageProvider, preferencesProvider, 1);
        SessionProvider sessionProvider = new SessionProvider(component);

        OrderPresenterFactory orderPresenterFactory = new OrderPresenterFactory(screenGraphProvider, addressRepository, sessionProvider);
        // Wraps the presenter chain, built from screenGraphProvider, addressRepository and
        // sessionProvider, with InstanceHolder.create.
        storageImplProvider = InstanceHolder.create(new OrderPresenterProvider(orderPresenterFactory));

        NetworkProvider networkProvider = new NetworkProvider(component);
        ClockProvider clockProvider = new ClockProvider(component);
        PurchaseCoordinator purchaseCoordinator = new PurchaseCoordinator(orderScheduleInteractorProvider, clockProvider, factoryProvider);

        ProfileFeatureProvider profileFeatureProvider = new ProfileFeatureProvider(orderUseCaseProvider, 1);

        ConfigProvider configProvider = new ConfigProvider(component);
        PhoneProvider phoneProvider = new PhoneProvider(component);
        MoneyFormatProvider moneyFormatProvider = new MoneyFormatProvider(component);
        CatalogProvider catalogProvider = new CatalogProvider(moneyFormatProvider, orderRepositoryProvider, moduleProvider, 1);

        ServiceOrComponentProvider serviceOrComponentProvider = new ServiceOrComponentProvider(phoneProvider, catalogProvider);
        // serviceOrComponentProvider, which joins phoneProvider and catalogProvider, is used here
        // and also passed directly into autoOrderDependencies.
        SwitchingProvider switchingProvider = new SwitchingProvider(configProvider, serviceOrComponentProvider, 0);

        ServiceProvider serviceProvider = new ServiceProvider(1, orderUseCaseProvider);

        DateProvider dateProvider = new DateProvider(component);
        // placemarkProvider sits over validatorProvider, which reads the context. It is shared by
        // the data and view-state providers and by the quintuple.
        PlacemarkProvider placemarkProvider = new PlacemarkProvider(validatorProvider, 0);
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(component);
        UserProvider userProvider = new UserProvider(component);

        // dateProvider goes into all four auto-order providers built here. analyticsProvider and
        // userProvider go into the data and view-state ones only.
        AutoOrderDataProvider autoOrderDataProvider = new AutoOrderDataProvider(orderUseCaseProvider, dateProvider, placemarkProvider, storageProvider, analyticsProvider, userProvider, 0);
        AutoOrderStateProvider autoOrderStateProvider = new AutoOrderStateProvider(orderUseCaseProvider, dateProvider, 0);
        AutoOrderViewStateProvider autoOrderViewStateProvider = new AutoOrderViewStateProvider(orderUseCaseProvider, dateProvider, placemarkProvider, analyticsProvider, userProvider);
        AutoOrderLoaderProvider autoOrderLoaderProvider = new AutoOrderLoaderProvider(0, dateProvider);

        // Takes thirteen positional providers. Swapping two arguments of the same declared type
        // would still compile, so keep this order aligned with the AutoOrderDependencies
        // constructor.
        AutoOrderDependencies autoOrderDependencies = new AutoOrderDependencies(profileFeatureProvider, helperProvider, itemMapperProvider, switchingProvider, gsonProvider, serviceProvider, serviceOrComponentProvider, converterProvider, localeProvider, autoOrderDataProvider, autoOrderStateProvider, autoOrderViewStateProvider, autoOrderLoaderProvider);

        // Groups five inputs into one argument for AutoOrderScreenProvider. userProvider and
        // placemarkProvider are the same instances already passed inside autoOrderDependencies.
        Quintuple quintuple = new Quintuple(networkProvider, purchaseCoordinator, autoOrderDependencies, userProvider, placemarkProvider);
        reducerProvider = InstanceHolder.create(new AutoOrderScreenProvider(quintuple));

        SubscriptionProvider subscriptionProvider = new SubscriptionProvider(component);
        SearchProvider searchProvider = new SearchProvider(subscriptionProvider, factoryProvider);
        // interactorProvider holds this DeliveryScheduleProvider chain. getRouter returns its held
        // instance after a cast.
        interactorProvider = InstanceHolder.create(new DeliveryScheduleProvider(searchProvider));
    }

    // Injection methods
    @Override
    public final void injectDependencies(Dependencies instance) {
        // Values are read from component on every call. Most pass through ApiUtils.checkNotNull
        // before use. orderRepository, userManager, featureFlags, deliveryService and remoteConfig
        // are assigned as returned, without that call.
        Context context = component.getContext();
        ApiUtils.checkNotNull(context);
        instance.context = context;
        PhoneManager phoneManager = component.getPhoneManager();
        ApiUtils.checkNotNull(phoneManager);
        AppPreferences preferences = component.getPreferences();
        ApiUtils.checkNotNull(preferences);
        ApiClient apiClient = component.getApiClient();
        ApiUtils.checkNotNull(apiClient);
        TokenManager tokenManager = component.getTokenManager();
        ApiUtils.checkNotNull(tokenManager);
        // SessionInteractor is created anew on every injection. It serves only as an argument to
        // ProfileInteractor, so the instance receives phoneManager and sessionInteractor only
        // inside profileInteractor.
        SessionInteractor sessionInteractor = new SessionInteractor(preferences, apiClient, tokenManager);
        instance.profileInteractor = new ProfileInteractor(phoneManager, sessionInteractor);
        instance.orderRepository = component.getOrderRepository();
        SubscriptionManager subscriptionManager = component.getSubscriptionManager();
        ApiUtils.checkNotNull(subscriptionManager);
        instance.subscriptionManager = subscriptionManager;
        CheckoutSettings checkoutSettings = component.getCheckoutSettings();
        ApiUtils.checkNotNull(checkoutSettings);
        instance.checkoutSettings = checkoutSettings;
        ApiUtils.checkNotNull(component.getPhoneManager());
        instance.userManager = component.getUserManager();
        instance.featureFlags = component.getFeatureFlags();
        instance.deliveryService = component.getDeliveryService();
        ApiUtils.checkNotNull(component.getPhoneManager());
        instance.remoteConfig = component.getRemoteConfig();
        ApiUtils.checkNotNull(component.getAppSettings());
        ErrorHandler errorHandler = component.getErrorHandler();
        ApiUtils.checkNotNull(errorHandler);
        instance.errorHandler = errorHandler;
        AnalyticsDispatcher analyticsDispatcher = component.getAnalyticsDispatcher();
        ApiUtils.checkNotNull(analyticsDispatcher);
        instance.analyticsDispatcher = analyticsDispatcher;
    }

    /**
     * Objects.requireNonNull throws NullPointerException when navigatorProvider or instance is
     * null. In that case the method stops before errorHandler is read or assigned.
     */
    @Override
    public final void injectNavigation(GoToCartSheet instance) {
        Objects.requireNonNull(navigatorProvider);
        Objects.requireNonNull(instance);
        ErrorHandler errorHandler = component.getErrorHandler();
        ApiUtils.checkNotNull(errorHandler);
        instance.errorHandler = errorHandler;
    }

    /**
     * Reads the instance held by interactorProvider and casts it. Java throws ClassCastException
     * if that object is not a DeliveryScheduleViewModel.Factory.
     */
    @Override
    public final DeliveryScheduleViewModel.Factory getRouter() {
        return (DeliveryScheduleViewModel.Factory) interactorProvider.instance;
    }

    /**
     * Only checks navigatorProvider and instance for null, then returns without assigning anything
     * to the fragment.
     */
    @Override
    public final void injectOrderList(order.presentation.OrderFragment instance) {
        Objects.requireNonNull(navigatorProvider);
        Objects.requireNonNull(instance);
    }

    /**
     * Follows the same null checks as injectNavigation, then assigns the error handler read from
     * component at call time.
     */
    @Override
    public final void injectOrderDetails(app.deliveryschedule.DeliveryScheduleBottomSheet instance) {
        Objects.requireNonNull(navigatorProvider);
        Objects.requireNonNull(instance);
        ErrorHandler errorHandler = component.getErrorHandler();
        ApiUtils.checkNotNull(errorHandler);
        instance.errorHandler = errorHandler;
    }

    /**
     * After the null checks, each injected fragment gets its own new PopupMenuHelper.
     */
    @Override
    public final void injectCheckout(app.transport.TransportCompanyFragment instance) {
        Objects.requireNonNull(navigatorProvider);
        Objects.requireNonNull(instance);
        instance.popupMenuHelper = new PopupMenuHelper();
    }

    /**
     * Only runs the two null checks; no field of AutoOrderFragment is assigned here.
     */
    @Override
    public final void injectAutoOrderFragment(AutoOrderFragment instance) {
        Objects.requireNonNull(navigatorProvider);
        Objects.requireNonNull(instance);
    }

    /**
     * Calls componentProvider.get() separately for the navigator holder and for the router. Both
     * use appContextProvider as the other argument.
     */
    @Override
    public final void injectProfile(app.order4.BaseOrderFragment instance) {
        instance.navigatorHolder = CiceroneModule.provideNavigatorHolder(appContextProvider, componentProvider.get());
        instance.router = RouterProvider.getRouter2(appContextProvider, componentProvider.get());
    }

    /**
     * Returns a new ActionDispatcher on every call, built with the crash reporter read from
     * component at that moment.
     */
    @Override
    public final ActionDispatcher getScheduleState() {
        return new ActionDispatcher(component.getCrashReporter());
    }

    /**
     * Assigns the same pair as injectProfile, in the same order, using the same two inputs.
     */
    @Override
    public final void injectSettings(SettingsFragment instance) {
        instance.navigatorHolder = CiceroneModule.provideNavigatorHolder(appContextProvider, componentProvider.get());
        instance.router = RouterProvider.getRouter2(appContextProvider, componentProvider.get());
    }

    /**
     * Like every adapter below, it keeps only the AppComponent and calls one getter on each get(),
     * so nothing is stored between calls. As a raw Provider it returns Object. This one returns
     * the crash reporter without calling ApiUtils.checkNotNull.
     */
    public static final class ObjectProvider implements Provider {
        public final AppComponent component;

        public ObjectProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getCrashReporter();
        }
    }

    /**
     * Stored as orderRepositoryProvider. get() returns the API client after passing it to
     * ApiUtils.checkNotNull.
     */
    public static final class LocalizationProvider implements Provider {
        public final AppComponent component;

        public LocalizationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getApiClient();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Stored as moduleProvider. get() returns the token manager after ApiUtils.checkNotNull.
     */
    public static final class CurrencyProvider implements Provider {
        public final AppComponent component;

        public CurrencyProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getTokenManager();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Stored as validatorProvider. get() returns the context after ApiUtils.checkNotNull.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent component;

        public ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getContext();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * get() returns the storable cache after ApiUtils.checkNotNull. OrderUseCase receives it.
     */
    public static final class StorableProvider implements Provider {
        public final AppComponent component;

        public StorableProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getStorableCache();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * get() returns the network monitor after ApiUtils.checkNotNull. It is the second argument to
     * OrderUseCase.
     */
    public static final class ResourceProvider implements Provider {
        public final AppComponent component;

        public ResourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getNetworkMonitor();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * get() returns the notifications object after ApiUtils.checkNotNull.
     * PurchaseRepositoryProvider receives it.
     */
    public static final class SettingsProvider implements Provider {
        public final AppComponent component;

        public SettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getNotifications();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * Stored as orderScheduleInteractorProvider. get() returns getAnalytics2() as is, with no
     * checkNotNull call.
     */
    public static final class ProfileProvider implements Provider {
        public final AppComponent component;

        public ProfileProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getAnalytics2();
        }
    }

    /**
     * get() returns the background scheduler as is. ScreenGraphProvider receives it.
     */
    public static final class ProfileStoreProvider implements Provider {
        public final AppComponent component;

        public ProfileStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getBackgroundScheduler();
        }
    }

    /**
     * get() returns the auth repository as is. AddressRepository receives it.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppComponent component;

        public PreferencesProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getAuthRepository();
        }
    }

    /**
     * get() returns the main scheduler as is. OrderPresenterFactory receives it.
     */
    public static final class SessionProvider implements Provider {
        public final AppComponent component;

        public SessionProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getMainScheduler();
        }
    }

    /**
     * get() returns the network client after ApiUtils.checkNotNull. It is the first member of the
     * quintuple.
     */
    public static final class NetworkProvider implements Provider {
        public final AppComponent component;

        public NetworkProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getNetworkClient();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * get() returns getImageLoader2() as is. PurchaseCoordinator receives it.
     */
    public static final class ClockProvider implements Provider {
        public final AppComponent component;

        public ClockProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getImageLoader2();
        }
    }

    /**
     * get() returns the localization object as is. SwitchingProvider receives it.
     */
    public static final class ConfigProvider implements Provider {
        public final AppComponent component;

        public ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getLocalization();
        }
    }

    /**
     * get() returns the phone manager after ApiUtils.checkNotNull. ServiceOrComponentProvider
     * receives it.
     */
    public static final class PhoneProvider implements Provider {
        public final AppComponent component;

        public PhoneProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getPhoneManager();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * get() returns the app preferences after ApiUtils.checkNotNull. CatalogProvider receives it.
     */
    public static final class MoneyFormatProvider implements Provider {
        public final AppComponent component;

        public MoneyFormatProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getPreferences();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * get() returns the filter state after ApiUtils.checkNotNull. It is shared by the four
     * auto-order providers.
     */
    public static final class DateProvider implements Provider {
        public final AppComponent component;

        public DateProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getFilterState();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }

    /**
     * get() returns the primary scheduler as is, with no checkNotNull call.
     */
    public static final class AnalyticsProvider implements Provider {
        public final AppComponent component;

        public AnalyticsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getPrimaryScheduler();
        }
    }

    /**
     * get() returns the user manager as is. The same instance goes into two auto-order providers
     * and the quintuple.
     */
    public static final class UserProvider implements Provider {
        public final AppComponent component;

        public UserProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getUserManager();
        }
    }

    /**
     * get() returns the subscription manager after ApiUtils.checkNotNull. SearchProvider receives
     * it.
     */
    public static final class SubscriptionProvider implements Provider {
        public final AppComponent component;

        public SubscriptionProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Object value = component.getSubscriptionManager();
            ApiUtils.checkNotNull(value);
            return value;
        }
    }
}
