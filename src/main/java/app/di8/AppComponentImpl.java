/*
 * Assembles the object graph for the cart, order form, order data choice, delivery period,
 * notification choice, cart exceptions, auto-order blocker and RalveFen screens from one
 * AppComponent and one Component. The constructor builds a set of factories and providers once and
 * stores six view-model factories in InstanceHolder fields, which the matching getters return by
 * cast. Each nested Provider class holds the AppComponent and reads one accessor from it on every
 * get(), so a value is fetched when a consumer asks for it, not when this object is built. The
 * inject methods set fields on screens and on Dependencies. getNavigator(), ralveFenViewModel()
 * and the four public helpers at the bottom build new object trees from AppComponent accessors on
 * every call.
 */
package app.di8;

import android.content.Context;

import actions.ActionSource;
import address.AddressRepositoryFactory;
import app.analytics.AnalyticsDispatcher;
import app.analytics2.EventTypeFilter;
import petshop.network.api.AutoOrderApi;
import petshop.network.api.CartApi;
import petshop.network.api.CatalogApi;
import petshop.network.api.OrdersApi;
import api.PurchaseApi;
import petshop.network.api.StockChecker;
import auth.TokenManager;
import cart.autoorder.blocker.AutoOrderBlockerFragment;
import autoorderblocker.AutoOrderBlockerProvider;
import cart.autoorder.blocker.AutoOrderBlockerViewModel;
import app.bank.PurchaseRepositoryProvider;
import app.ui.screens.Dependencies;
import calendar.DeliveryCalendarFactory;
import app.calendar.DeliveryPeriodBottomSheet;
import calendar.DeliveryPeriodProviderFactory;
import app.calendar.DeliveryPeriodViewModel;
import app.callcenter2.CallCenterNavigator;
import cart.AddToCartInteractor;
import app.cart5.AddToCartUseCase;
import app.cart5.AddToExpressCartDeps;
import cart.CartInteractor;
import cart.CartProductsCountUseCase;
import cart.CartProductsUseCase;
import app.cart5.DeleteFromCartUseCase;
import app.cart5.DeleteFromExpressCartDeps;
import cart.DependencyProvider;
import app.cart5.EditCartUseCase;
import app.cart5.EditExpressCartUseCase;
import app.cart5.ExpressCartFacade;
import app.cart5.GetCartDataUseCase;
import app.cart5.ProductsInCartDeps;
import app.cart5.ProductsInCartHolder;
import cart.ProductsInCartSource;
import app.di.graph.CartRepository;
import cartdata.CartRepositoryFactory;
import cartexceptions.CartExceptionsDependencies;
import cartexceptions.CartExceptionsFactoryProvider;
import app.cart.exceptions.CartExceptionsFragment;
import app.cart.exceptions.CartExceptionsViewModel;
import cartitems.CartItemsFactory;
import cartitems.CartItemsSource;
import cartscreen.CartActionsDependencies;
import app.cart6.CartDependencies;
import app.cart2.CartStore;
import cartui.CartViewModel;
import app.catalog.data.CatalogRepository;
import checks.ApiUtils;
import clock.SystemClockProvider;
import common.ErrorsFlow;
import common.PlacemarkProvider;
import app.deeplink.domain.ServiceProvider;
import dependencies.AuthDependencies;
import app.device.ContextModuleProvider;
import device.RouterHolderFactory;
import domain.AutoOrderBlockerDependencies;
import app.di.providers.CatalogUseCaseFactory;
import app.domain.profile.IsRefreshTokenValidUseCase;
import app.domain.profile.IsUserAuthorizedInteractor;
import domain.ProfileGraph;
import domain.ProfileInteractorFactory;
import domain.ProfileUseCaseFactory;
import domain.RouterFactory;
import engraving.EngravingRepository;
import app.error.ErrorHandler;
import errorhandling.ErrorsHandlerFactory;
import actionhandler.EventBroadcaster;
import factory.IndexedFactory;
import factory.InstanceHolder;
import app.favorite.AddToFavoritesUseCase;
import app.favorite.DeleteFromFavoritesUseCase;
import app.favorite.SetFavoritesStateInteractor;
import favorites.FavoritesRepositoryImpl;
import geo.LocationService;
import javax.inject.Provider;
import inject.ProviderHelper;
import app.di.inject.GetCurrentLocationUseCase;
import app.di.inject.GetLocationInteractor;
import locationupdates.LocationUpdatesUseCase;
import app.messaging.MessageSender;
import app.messaging.ValueHolder;
import core.Component;
import app.network.NetworkFactoryProvider;
import notification.NotificationChoiceDependencies;
import ralsavik.NotificationChoiceFragment;
import notification.NotificationChoiceProvider;
import ralsavik.NotificationChoiceViewModel;
import cart.sheet.ChoiceBottomSheet;
import orderdatachoice.ChoiceBottomSheetDeps;
import orderdatachoice.ChoiceBottomSheetFactory;
import orderdatachoice.OrderDataChoiceProvider;
import cart.sheet.OrderDataChoiceViewModel;
import orderform2.DefaultBundleFactory;
import orderform.OrderFormDependencies;
import orderform2.OrderFormFragment;
import orderform2.OrderFormViewModel;
import orderform2.SessionFactory;
import orderform2.VariantFactory;
import orderpayment.OrderPaymentFactory;
import app.navigation4.OrderListFragment;
import payment.OrderPaymentRepository;
import paymentmethods.PaymentMethodsFactory;
import pendingcart.PendingCartStore;
import app.cart.PendingExpressCartManager;
import pickup.PickupComponentFactory;
import ralvefen.RalveFenBottomSheet;
import ralvefen.RalveFenViewModel;
import app.profile3.ProfileRepository;
import profile.TokenManagerHolder;
import profilestate.ProfileStateProvider;
import promo.PromoController;
import provider.ProviderWrapper;
import app.queue.ActionQueue;
import queue.ActionQueueModule;
import remote.UserApi;
import app.base.viewmodel.StringResources;
import app.navigation2.CiceroneModule;
import ru.midabex.app.beldador.screen.CartFragment;
import app.screen.ScreenDependencies;
import session.SessionStore;
import app.viewmodel.StoreOwner;
import app.suggestions.GetSuggestProductsByTypeUseCase;
import support.CallCenterProvider;
import switching.SwitchingFactory;
import navigation.tabs.MainFlowCoordinator;
import token.AccessTokenRepository;
import userdata.UserDataRepository;
import app.cart.usecases.CartDataSourceWrapper;
import usecases.CartDataUseCase;
import usecases.CartStateUseCase;
import app.cart.usecases.CartUseCaseFactory;
import app.cart.usecases.UpdateAutoOrderStatusUseCase;
import utils.CartIdProvider;

public final class AppComponentImpl implements CartComponent {
    /**
     * Filled from the constructor parameter named appContext. The inject methods only call
     * getClass() on it, and that call throws NullPointerException when the field is null. A
     * component built with null here therefore fails at the first such inject call, not at
     * construction.
     */
    public final StringResources stringResources;
    /**
     * Source of nearly every runtime value. Each nested Provider keeps this same reference, and
     * the methods below read accessors from it on demand. The constructor body itself calls none
     * of its accessors; it only passes the reference on.
     */
    public final AppComponent appComponent;
    /**
     * Passed to ServiceProvider when the sender holder provider is built. It is later passed to
     * RouterFactory, RouterFactory.getRouter2 and CiceroneModule.navigatorHolder, each time
     * alongside either the sender holder or the provider of it.
     */
    public final Component component;
    /**
     * Shared by routerFactory, getNavigator() and inject(OrderListFragment). Every get() goes
     * through the wrapper returned by ProviderHelper.of, so whether repeated calls hand back the
     * same holder depends on that helper, not on this class.
     */
    public final Provider<ValueHolder<MessageSender>> messageSenderHolderProvider;
    public final ApiClientProvider apiClientProvider;
    public final RetrofitProvider retrofitProvider;
    public final CartRepositoryFactory cartRepositoryFactory;
    public final NetworkInfoProvider networkInfoProvider;
    public final SessionProvider sessionProvider;
    public final DependencyProvider dependencyProvider;
    public final DefaultBundleFactory defaultBundleFactory;
    public final DatabaseProvider databaseProvider;
    public final ContextProvider contextProvider;
    /**
     * IndexedFactory over the shared OrderPaymentRepository with index 1; VariantFactory is its
     * one consumer in this class.
     */
    public final IndexedFactory paymentFactory;
    public final CartUseCaseFactory cartUseCaseFactory;
    public final RouterProvider routerProvider;
    public final PickupComponentFactory pickupComponentFactory;
    public final SettingsProvider settingsProvider;
    public final ProfileUseCaseFactory profileUseCaseFactory;
    public final ProfileInteractorFactory profileInteractorFactory;
    public final PaymentMethodsFactory paymentMethodsFactory;
    public final CartStateUseCase cartStateUseCase;
    /**
     * purchaseFactory wraps the purchase repository provider with index 0. networkInfoFactory
     * wraps the cart-store provider with index 3. Both go to VariantFactory.
     */
    public final SwitchingFactory purchaseFactory;
    public final SwitchingFactory networkInfoFactory;
    public final OrderPaymentFactory orderPaymentFactory;
    public final RouterFactory routerFactory;
    public final RouterHolderFactory routerHolderFactory;
    public final Provider<ActionQueue> actionQueueProvider;
    public final VariantFactory variantFactory;
    public final SchedulerProvider schedulerProvider;
    public final BannerProvider bannerProvider;
    public final ResourceProvider resourceProvider;
    public final MainFlowCoordinatorProvider mainFlowCoordinatorProvider;
    public final SessionStoreProvider sessionStoreProvider;
    /**
     * Holds the order-form view-model factory built in the constructor.
     * orderFormViewModelFactory() reads this holder's instance field and casts it on each call.
     */
    public final InstanceHolder orderFormViewModelFactoryHolder;
    public final CatalogUseCaseFactory catalogUseCaseFactory;
    public final AddressRepositoryFactory addressRepositoryFactory;
    public final ReviewProvider reviewProvider;
    public final WishlistProvider wishlistProvider;
    public final NotificationProvider notificationProvider;
    public final ProfileRepositoryProvider profileRepositoryProvider;
    public final AddressesProvider addressesProvider;
    public final PaymentMethodsProvider paymentMethodsProvider;
    /**
     * These five holders work like orderFormViewModelFactoryHolder: each is filled once in the
     * constructor and read by one getter, which casts the stored instance to the Factory type of
     * its view model.
     */
    public final InstanceHolder orderDataChoiceViewModelFactoryHolder;
    public final InstanceHolder deliveryPeriodViewModelFactoryHolder;
    public final InstanceHolder notificationChoiceViewModelFactoryHolder;
    public final InstanceHolder cartExceptionsViewModelFactoryHolder;
    public final InstanceHolder autoOrderBlockerViewModelFactoryHolder;

    /**
     * Construction order follows data flow. Each local and each final field must exist before the
     * first constructor that receives it, and Java rejects reading a blank final field or a local
     * by simple name before assignment, so moving a step above its inputs stops compilation. For
     * example, dependencyProvider needs cartRepositoryFactory, networkInfoProvider, pendingCart
     * and sessionProvider. variantFactory needs thirteen objects built earlier.
     */
    public AppComponentImpl(StringResources appContext,
                    Component component,
                    AppComponent appComponent) {
        this.stringResources = appContext;
        this.appComponent = appComponent;
        this.component = component;

        // Wraps a ServiceProvider built from component with ProviderHelper.of. The result is the
        // only source of ValueHolder<MessageSender> for routing in this class.
        messageSenderHolderProvider = ProviderHelper.of(new ServiceProvider(2, component));
        apiClientProvider = new ApiClientProvider(appComponent);
        // The two locals below, together with retrofitProvider, give CartRepositoryFactory three
        // lazy sources. In argument order they return the cart API, the auto-order API and the
        // token manager.
        ApiServiceProvider apiService = new ApiServiceProvider(appComponent);
        CatalogProvider catalog = new CatalogProvider(appComponent);
        retrofitProvider = new RetrofitProvider(appComponent);
        cartRepositoryFactory = new CartRepositoryFactory(apiService, catalog, retrofitProvider);
        networkInfoProvider = new NetworkInfoProvider(appComponent);
        PendingCartProvider pendingCart = new PendingCartProvider(appComponent);

        sessionProvider = new SessionProvider(appComponent);
        // DependencyProvider receives the cart repository factory plus providers that return, in
        // order, the cart store, the pending cart store and the cart broadcaster.
        // AddToCartUseCase, ContextModuleProvider, PlacemarkProvider, and later CartItemsFactory
        // and CartDataUseCase, all take this one instance.
        dependencyProvider = new DependencyProvider(cartRepositoryFactory, networkInfoProvider, pendingCart, sessionProvider);

        // These instances are created without being kept.
        new AddToCartUseCase(dependencyProvider);
        new ContextModuleProvider(dependencyProvider, 1);
        new PlacemarkProvider(dependencyProvider, 2);
        new ProductsInCartSource(networkInfoProvider);
        new NetworkFactoryProvider(networkInfoProvider, 2);
        new ProfileGraph(retrofitProvider, 0);
        new PreferencesProvider(appComponent);
        new ConfigProvider(appComponent);
        InstanceHolder.create(new SystemClockProvider());

        // Passed only to the first DeliveryCalendarFactory, the one behind the order-form
        // view-model factory.
        defaultBundleFactory = new DefaultBundleFactory();

        databaseProvider = new DatabaseProvider(appComponent);
        contextProvider = new ContextProvider(appComponent);
        // The context provider wrapped in a SwitchingFactory with index 2; OrderPaymentRepository
        // is its only consumer.
        SwitchingFactory contextFactory = new SwitchingFactory(contextProvider, 2);
        // One OrderPaymentRepository is built from lazy sources of the orders API, the token
        // manager and the context. paymentFactory, cartUseCaseFactory, pickupComponentFactory,
        // paymentMethodsFactory, cartStateUseCase and orderPaymentFactory all share it, so these
        // six work against the same instance.
        OrderPaymentRepository paymentRepo = new OrderPaymentRepository(databaseProvider, retrofitProvider, contextFactory);
        paymentFactory = new IndexedFactory(1, paymentRepo);
        // A second name for networkInfoProvider, not a copy. cartUseCaseFactory and
        // networkInfoFactory see the same provider object that DependencyProvider holds.
        NetworkInfoProvider networkInfo = networkInfoProvider;
        cartUseCaseFactory = new CartUseCaseFactory(paymentRepo, cartRepositoryFactory, networkInfo);
        routerProvider = new RouterProvider(appComponent);
        // ErrorsHandlerFactory reads from routerProvider, whose get() returns the component's
        // errors flow. pickupComponentFactory receives both this handler factory and the same
        // provider.
        ErrorsHandlerFactory errorsHandler = new ErrorsHandlerFactory(routerProvider);
        pickupComponentFactory = new PickupComponentFactory(paymentRepo, routerProvider, errorsHandler, 1);
        ImageCacheProvider imageCache = new ImageCacheProvider(appComponent);
        settingsProvider = new SettingsProvider(appComponent);
        CardProvider card = new CardProvider(appComponent);
        // TokenManagerHolder draws on four lazy sources: the value of tokenStorable(), the stock
        // checker, the token manager and the user API. The profile use-case factory and the
        // profile interactor factory share this one holder.
        TokenManagerHolder tokenHolder = new TokenManagerHolder(imageCache, settingsProvider, retrofitProvider, card);
        profileUseCaseFactory = new ProfileUseCaseFactory(tokenHolder, 0);
        profileInteractorFactory = new ProfileInteractorFactory(tokenHolder, 0);
        paymentMethodsFactory = new PaymentMethodsFactory(paymentRepo, 2);
        cartStateUseCase = new CartStateUseCase(paymentRepo);
        PurchaseApiProvider purchaseApi = new PurchaseApiProvider(appComponent);
        // The purchase repository provider combines the purchase API with the token manager.
        // purchaseFactory wraps it with index 0.
        PurchaseRepositoryProvider purchase = new PurchaseRepositoryProvider(purchaseApi, retrofitProvider);
        purchaseFactory = new SwitchingFactory(purchase, 0);
        networkInfoFactory = new SwitchingFactory(networkInfo, 3);
        orderPaymentFactory = new OrderPaymentFactory(1, paymentRepo);
        // routerFactory keeps the provider, not a holder taken from it. routerHolderFactory here
        // and CallCenterProvider further down both build on this one RouterFactory.
        routerFactory = new RouterFactory(component, messageSenderHolderProvider);
        routerHolderFactory = new RouterHolderFactory(routerFactory, 1);
        // The action queue provider wraps ActionQueueModule.Holder.queue as it stands when this
        // constructor runs. ralveFenViewModel() reads it through this provider.
        actionQueueProvider = ProviderHelper.of(ActionQueueModule.Holder.queue);
        // CartItemsFactory shares dependencyProvider with the cart use cases above. It is the last
        // argument before the trailing 0 passed to VariantFactory.
        CartItemsFactory cartItems = new CartItemsFactory(dependencyProvider);
        // Argument order must match the VariantFactory constructor exactly. purchaseFactory and
        // networkInfoFactory are both SwitchingFactory, so swapping those two would still compile
        // while wiring the other object.
        variantFactory = new VariantFactory(paymentFactory, cartUseCaseFactory, pickupComponentFactory, profileUseCaseFactory, profileInteractorFactory, paymentMethodsFactory, cartStateUseCase, purchaseFactory, networkInfoFactory, orderPaymentFactory, routerHolderFactory, actionQueueProvider, cartItems, 0);

        schedulerProvider = new SchedulerProvider(appComponent);
        bannerProvider = new BannerProvider(appComponent);
        ShortcutsProvider shortcuts = new ShortcutsProvider(appComponent);
        resourceProvider = new ResourceProvider(appComponent);
        PickupBroadcasterProvider pickupBroadcaster = new PickupBroadcasterProvider(appComponent);
        DeliverySettingsProvider deliverySettings = new DeliverySettingsProvider(appComponent);
        PaymentSettingsProvider paymentSettings = new PaymentSettingsProvider(appComponent);
        BonusSettingsProvider bonusSettings = new BonusSettingsProvider(appComponent);
        ExpressCartBroadcasterProvider expressCartBroadcaster = new ExpressCartBroadcasterProvider(appComponent);
        PromoSettingsProvider promoSettings = new PromoSettingsProvider(appComponent);
        OrderSettingsProvider orderSettings = new OrderSettingsProvider(appComponent);
        // Gathers eleven providers, each reading one scheduler, banner, shortcut, resource,
        // broadcaster or settings accessor on get(). It also receives sessionProvider, whose get()
        // returns the cart broadcaster. The first DeliveryCalendarFactory is its only consumer.
        OrderFormDependencies feedBundle = new OrderFormDependencies(schedulerProvider, bannerProvider, shortcuts, resourceProvider, pickupBroadcaster, deliverySettings, paymentSettings, bonusSettings, expressCartBroadcaster, promoSettings, orderSettings, sessionProvider);

        mainFlowCoordinatorProvider = new MainFlowCoordinatorProvider(appComponent);
        sessionStoreProvider = new SessionStoreProvider(appComponent);
        CartProductsUseCase cartProducts = new CartProductsUseCase(networkInfoProvider);

        // This first DeliveryCalendarFactory takes six inputs and serves only the order-form
        // chain: SessionFactory wraps it, and the holder below stores the result. A second
        // DeliveryCalendarFactory with five different inputs is built further down for the
        // delivery period.
        DeliveryCalendarFactory calendar = new DeliveryCalendarFactory(defaultBundleFactory, variantFactory, feedBundle, mainFlowCoordinatorProvider, sessionStoreProvider, cartProducts);

        orderFormViewModelFactoryHolder = InstanceHolder.create(new SessionFactory(calendar));

        // userDataRepo reads the stock checker, the orders API and the token manager through
        // providers, with the trailing 1 passed as given. catalogUseCaseFactory and
        // addressRepositoryFactory share this one instance.
        UserDataRepository userDataRepo = new UserDataRepository(settingsProvider, databaseProvider, retrofitProvider, 1);

        catalogUseCaseFactory = new CatalogUseCaseFactory(userDataRepo, 0);

        LocationServiceProvider locationService = new LocationServiceProvider(appComponent);
        // Combines the lazy location service with the same user data repository the catalog use
        // cases use.
        addressRepositoryFactory = new AddressRepositoryFactory(locationService, userDataRepo);

        reviewProvider = new ReviewProvider(appComponent);
        wishlistProvider = new WishlistProvider(appComponent);
        notificationProvider = new NotificationProvider(appComponent);
        profileRepositoryProvider = new ProfileRepositoryProvider(appComponent);
        addressesProvider = new AddressesProvider(appComponent);
        paymentMethodsProvider = new PaymentMethodsProvider(appComponent);
        CommentProvider comment = new CommentProvider(appComponent);

        // ChoiceBottomSheetDeps gets eight providers. The first is the cart-broadcaster provider;
        // the other seven return review, wishlist, notifications, profile repository, addresses,
        // payment methods and comment from the component.
        ChoiceBottomSheetDeps chDeps = new ChoiceBottomSheetDeps(sessionProvider, reviewProvider, wishlistProvider, notificationProvider, profileRepositoryProvider, addressesProvider, paymentMethodsProvider, comment);

        // Adds the error-handler provider, the session store, the errors-flow provider, the
        // catalog use cases and the address repository on top of chDeps. ChoiceBottomSheetFactory
        // then wraps the result for the order-data-choice holder.
        OrderDataChoiceProvider chProvider = new OrderDataChoiceProvider(apiClientProvider, sessionStoreProvider, routerProvider, catalogUseCaseFactory, addressRepositoryFactory, chDeps);

        orderDataChoiceViewModelFactoryHolder = InstanceHolder.create(new ChoiceBottomSheetFactory(chProvider));

        CheckoutProvider checkout = new CheckoutProvider(appComponent);

        // Second DeliveryCalendarFactory, built from the error handler, the context, the order
        // payment factory, the resources and the checkout providers. Its result goes only to the
        // delivery-period holder.
        DeliveryCalendarFactory deliveryCal = new DeliveryCalendarFactory(apiClientProvider, contextProvider, orderPaymentFactory, resourceProvider, checkout);

        deliveryPeriodViewModelFactoryHolder = InstanceHolder.create(new DeliveryPeriodProviderFactory(deliveryCal));

        NotificationSettingsProvider notificationSettings = new NotificationSettingsProvider(appComponent);

        // The notification-choice chain needs only two lazy sources: the error handler and the
        // notification settings.
        NotificationChoiceDependencies notifDeps = new NotificationChoiceDependencies(apiClientProvider, notificationSettings);

        notificationChoiceViewModelFactoryHolder = InstanceHolder.create(new NotificationChoiceProvider(notifDeps));

        ScreenDependenciesProvider screenDependencies = new ScreenDependenciesProvider(appComponent);
        // CallCenterProvider builds on the shared routerFactory and the main flow coordinator
        // provider, with the trailing 1 passed as given. It ends up only in the cart exceptions
        // dependencies.
        CallCenterProvider callCenter = new CallCenterProvider(routerFactory, mainFlowCoordinatorProvider, 1);

        // The cart-exceptions screen reads screen dependencies, the errors flow, the call center
        // provider and the cart broadcaster, all lazily.
        CartExceptionsDependencies exceptionsProviders = new CartExceptionsDependencies(screenDependencies, routerProvider, callCenter, sessionProvider);

        cartExceptionsViewModelFactoryHolder = InstanceHolder.create(new CartExceptionsFactoryProvider(exceptionsProviders));
        // CartDataUseCase reuses cartRepositoryFactory and dependencyProvider, so the auto-order
        // blocker reaches cart data through the same lazy sources as the other cart use cases.
        CartDataUseCase cartData = new CartDataUseCase(cartRepositoryFactory, dependencyProvider);
        AutoOrderBlockerDependencies blockerDeps = new AutoOrderBlockerDependencies(apiClientProvider, contextProvider, cartData);

        autoOrderBlockerViewModelFactoryHolder = InstanceHolder.create(new AutoOrderBlockerProvider(blockerDeps));
    }

    @Override
    public final void inject(Dependencies dependencies) {
        AppComponent appComponent = this.appComponent;

        Context context = appComponent.context();
        ApiUtils.checkNotNull(context);
        dependencies.context = context;

        dependencies.locationInteractor = getLocationInteractor();

        // appPreferences, cartBroadcaster, buildInfo, userSession and config are stored exactly as
        // the component returns them, with no checkNotNull call, so a null from any of them
        // reaches the matching Dependencies field.
        dependencies.appPreferences = appComponent.appPreferences();

        ErrorHandler errorHandler = appComponent.errorHandler();
        ApiUtils.checkNotNull(errorHandler);
        dependencies.errorHandler = errorHandler;

        StoreOwner storeOwner = appComponent.storeOwner();
        ApiUtils.checkNotNull(storeOwner);
        dependencies.storeOwner = storeOwner;

        ApiUtils.checkNotNull(appComponent.locationService());
        dependencies.cartBroadcaster = appComponent.cartBroadcaster();
        dependencies.buildInfo = appComponent.buildInfo();

        dependencies.userSession = appComponent.userSession();

        ApiUtils.checkNotNull(appComponent.locationService());

        dependencies.config = appComponent.config();

        ApiUtils.checkNotNull(appComponent.deviceInfo());
        EventTypeFilter filter = appComponent.eventTypeFilter();
        ApiUtils.checkNotNull(filter);
        dependencies.eventTypeFilter = filter;

        AnalyticsDispatcher analyticsDispatcher = appComponent.analyticsDispatcher();
        ApiUtils.checkNotNull(analyticsDispatcher);
        dependencies.analyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public final CartViewModel getNavigator() {
        AppComponent appComponent = this.appComponent;
        ScreenDependencies screenDeps = appComponent.screenDependencies();
        ApiUtils.checkNotNull(screenDeps);
        CartInteractor cartInteractor = cartInteractor();
        GetCartDataUseCase getCartData = new GetCartDataUseCase(cartInteractor);
        CartStore cartStore = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore);
        // Wraps the cart store instance already fetched above, not a lazy lookup.
        ProviderWrapper cartStoreProvider = new ProviderWrapper(cartStore);
        MainFlowCoordinator coordinator = appComponent.mainFlowCoordinator();
        PromoController promoController = appComponent.promoController();
        ValueHolder<MessageSender> holder = messageSenderHolderProvider.get();

        // Builds a router from component and the holder just fetched; ProfileStateProvider is its
        // only user.
        MessageSender sender = RouterFactory.getRouter2(this.component, holder);
        ProfileStateProvider profileState = new ProfileStateProvider(sender);
        FavoritesRepositoryImpl favoritesRepository = appComponent.favoritesRepository();
        AddToFavoritesUseCase addToFavorites = new AddToFavoritesUseCase(favoritesRepository);
        // favoritesRepository() is read a second time for the delete use case. Neither read goes
        // through checkNotNull.
        FavoritesRepositoryImpl favoritesRepository1 = appComponent.favoritesRepository();
        DeleteFromFavoritesUseCase deleteFromFavorites = new DeleteFromFavoritesUseCase(favoritesRepository1);
        GetLocationInteractor locationInteractor = getLocationInteractor();
        IsUserAuthorizedInteractor isAuthorized = isUserAuthorizedInteractor();
        EventBroadcaster broadcaster = appComponent.favoritesBroadcaster();
        AnalyticsDispatcher dispatcher = appComponent.analyticsDispatcher();
        ApiUtils.checkNotNull(dispatcher);
        // Combines add and delete favorites with location, the authorization check, the favorites
        // broadcaster and the null-checked analytics dispatcher into one interactor for the cart
        // screen.
        SetFavoritesStateInteractor setFavorites = new SetFavoritesStateInteractor(addToFavorites, deleteFromFavorites, locationInteractor, isAuthorized, broadcaster, dispatcher);
        CartInteractor cartInteractor1 = cartInteractor();
        CartItemsSource itemsSource = new CartItemsSource(cartInteractor1);
        CartStore cartStore1 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore1);
        ProductsInCartDeps productsInCart = new ProductsInCartDeps(cartStore1);
        GetLocationInteractor locationInteractor1 = getLocationInteractor();
        EventBroadcaster broadcaster1 = appComponent.cartBroadcaster();
        CatalogApi catalogApi = appComponent.catalogApi();
        ApiUtils.checkNotNull(catalogApi);
        TokenManager tokenManager = appComponent.tokenManager();
        ApiUtils.checkNotNull(tokenManager);
        // This CatalogRepository, built from the catalog API and the token manager, is used only
        // by the suggestions use case below.
        CatalogRepository catalogRepo = new CatalogRepository(catalogApi, tokenManager);
        IsUserAuthorizedInteractor isAuthorized1 = isUserAuthorizedInteractor();
        GetLocationInteractor locationInteractor2 = getLocationInteractor();
        CartStore cartStore2 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore2);
        // Suggestions get their own ProductsInCartHolder over a separately read cart store. It is
        // a different type from the ProductsInCartDeps passed to CartDependencies.
        ProductsInCartHolder productsInCart2 = new ProductsInCartHolder(cartStore2);
        GetSuggestProductsByTypeUseCase suggest = new GetSuggestProductsByTypeUseCase(isAuthorized1, catalogRepo, productsInCart2, locationInteractor2);
        // Groups the read side of the cart: cart data, the wrapped store, the main flow
        // coordinator, promo, profile state, favorites, items, products in cart, location, the
        // cart broadcaster and suggestions.
        CartDependencies cartDeps = new CartDependencies(getCartData, cartStoreProvider, coordinator, promoController, profileState, setFavorites, itemsSource, productsInCart, locationInteractor1, broadcaster1, suggest);
        CartInteractor cartInteractor5 = cartInteractor();
        EditCartUseCase editCart = new EditCartUseCase(cartInteractor5);
        CartInteractor cartInteractor6 = cartInteractor();
        DeleteFromCartUseCase deleteFromCart = new DeleteFromCartUseCase(cartInteractor6);
        CartInteractor cartInteractor7 = cartInteractor();
        AddToCartInteractor addToCart = new AddToCartInteractor(cartInteractor7);
        CartStore cartStore3 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore3);
        // The local name productsInCartHolder refers to this CartProductsCountUseCase, not to the
        // ProductsInCartHolder built above.
        CartProductsCountUseCase productsInCartHolder = new CartProductsCountUseCase(cartStore3);
        CartRepository cartRepo = cartRepository();
        CartStore cartStore4 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore4);
        EngravingRepository engraving = new EngravingRepository(cartRepo, cartStore4);
        CartInteractor cartInteractor8 = cartInteractor();
        CartDataSourceWrapper dataSourceWrapper = new CartDataSourceWrapper(cartInteractor8);
        CartRepository cartRepo2 = cartRepository();
        CartInteractor cartInteractor10 = cartInteractor();
        // The repository and the interactor here are built separately, so the use case does not
        // share the CartRepository that lives inside its CartInteractor.
        UpdateAutoOrderStatusUseCase updateAutoOrder = new UpdateAutoOrderStatusUseCase(cartRepo2, cartInteractor10);
        CartRepository cartRepo3 = cartRepository();
        CartStore cartStore5 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore5);
        PendingExpressCartManager expressManager = appComponent.pendingExpressCartManager();
        ApiUtils.checkNotNull(expressManager);
        // The three express-cart parts each receive their own CartRepository plus a separately
        // fetched cart store and pending express cart manager. ExpressCartFacade then groups add,
        // edit and delete.
        AddToExpressCartDeps addToExpressDeps = new AddToExpressCartDeps(cartRepo3, cartStore5, expressManager);
        CartRepository cartRepo4 = cartRepository();
        CartStore cartStore6 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore6);
        PendingExpressCartManager expressManager1 = appComponent.pendingExpressCartManager();
        ApiUtils.checkNotNull(expressManager1);
        EditExpressCartUseCase editExpress = new EditExpressCartUseCase(cartRepo4, cartStore6, expressManager1);
        CartRepository cartRepo5 = cartRepository();
        CartStore cartStore7 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore7);
        PendingExpressCartManager expressManager2 = appComponent.pendingExpressCartManager();
        ApiUtils.checkNotNull(expressManager2);
        DeleteFromExpressCartDeps deleteExpressDeps = new DeleteFromExpressCartDeps(cartRepo5, cartStore7, expressManager2);
        ExpressCartFacade expressFacade = new ExpressCartFacade(addToExpressDeps, editExpress, deleteExpressDeps);
        EventBroadcaster broadcaster2 = appComponent.expressCartBroadcaster();
        CartStore cartStore8 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore8);
        CartIdProvider cartIdProvider = new CartIdProvider(cartStore8);
        EventBroadcaster broadcaster3 = appComponent.cartUpdatesBroadcaster();
        // Groups the write side of the cart: edit, delete and add, the product count, engraving,
        // the data source, auto-order status, the express facade, the express-cart broadcaster,
        // the cart id and the cart-updates broadcaster.
        CartActionsDependencies cartDeps2 = new CartActionsDependencies(editCart, deleteFromCart, addToCart, productsInCartHolder, engraving, dataSourceWrapper, updateAutoOrder, expressFacade, broadcaster2, cartIdProvider, broadcaster3);
        CartStore cartStore9 = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore9);
        CartRepository cartRepo6 = cartRepository();
        ErrorsFlow errors = appComponent.errorsFlow();
        // errorsFlow() is passed on as returned, without checkNotNull.
        return new CartViewModel(screenDeps, cartDeps, cartDeps2, cartStore9, cartRepo6, errors);
    }

    @Override
    public final void inject(NotificationChoiceFragment notificationChoiceFragment) {
        this.stringResources.getClass();
        notificationChoiceFragment.getClass();
        EventTypeFilter filter = this.appComponent.eventTypeFilter();
        ApiUtils.checkNotNull(filter);
        notificationChoiceFragment.eventTypeFilter = filter;
    }

    @Override
    public final OrderFormViewModel.Factory orderFormViewModelFactory() {
        // Reads the holder's instance and casts it. If the stored object is not an
        // OrderFormViewModel.Factory, Java throws ClassCastException here, at the first call, not
        // in the constructor.
        return (OrderFormViewModel.Factory) orderFormViewModelFactoryHolder.instance;
    }

    @Override
    public final void inject(ChoiceBottomSheet choiceBottomSheet) {
        this.stringResources.getClass();
        choiceBottomSheet.getClass();
        EventTypeFilter filter = this.appComponent.eventTypeFilter();
        ApiUtils.checkNotNull(filter);
        choiceBottomSheet.eventTypeFilter = filter;
    }

    @Override
    public final OrderDataChoiceViewModel.Factory orderDataChoiceViewModelFactory() {
        // The holder was filled with a ChoiceBottomSheetFactory wrapping the order-data-choice
        // provider chain.
        return (OrderDataChoiceViewModel.Factory) orderDataChoiceViewModelFactoryHolder.instance;
    }

    @Override
    public final void inject(OrderFormFragment orderFormFragment) {
        this.stringResources.getClass();
        orderFormFragment.getClass();
    }

    @Override
    public final void inject(RalveFenBottomSheet ralveFenBottomSheet) {
        this.stringResources.getClass();
        ralveFenBottomSheet.getClass();
        EventTypeFilter filter = this.appComponent.eventTypeFilter();
        ApiUtils.checkNotNull(filter);
        ralveFenBottomSheet.eventTypeFilter = filter;
    }

    @Override
    public final void inject(CartFragment cartFragment) {
        this.stringResources.getClass();
        cartFragment.getClass();
    }

    @Override
    public final void inject(CartExceptionsFragment cartExceptionsFragment) {
        this.stringResources.getClass();
        cartExceptionsFragment.getClass();
    }

    @Override
    public final RalveFenViewModel ralveFenViewModel() {
        AppComponent appComponent = this.appComponent;
        ErrorHandler errorHandler = appComponent.errorHandler();
        ApiUtils.checkNotNull(errorHandler);
        LocationService location = appComponent.locationService();
        ApiUtils.checkNotNull(location);
        GetCurrentLocationUseCase currentLocation = new GetCurrentLocationUseCase(location);
        LocationService location1 = appComponent.locationService();
        ApiUtils.checkNotNull(location1);
        LocationUpdatesUseCase locationWrapper = new LocationUpdatesUseCase(location1);
        ActionSource actionSource = new ActionSource();
        GetLocationInteractor locationInteractor = getLocationInteractor();
        CallCenterNavigator callCenterNavigator = new CallCenterNavigator();
        Context context = appComponent.context();
        ApiUtils.checkNotNull(context);
        EventBroadcaster broadcaster = appComponent.pickupBroadcaster();
        EventBroadcaster broadcaster1 = appComponent.pickupSelectionBroadcaster();
        ActionQueue actionQueue = actionQueueProvider.get();
        return new RalveFenViewModel(errorHandler, currentLocation, locationWrapper, actionSource, locationInteractor, callCenterNavigator, context, broadcaster, broadcaster1, actionQueue);
    }

    @Override
    public final void inject(DeliveryPeriodBottomSheet deliveryPeriodBottomSheet) {
        this.stringResources.getClass();
        deliveryPeriodBottomSheet.getClass();
        EventTypeFilter filter = this.appComponent.eventTypeFilter();
        ApiUtils.checkNotNull(filter);
        deliveryPeriodBottomSheet.eventTypeFilter = filter;
    }

    @Override
    public final DeliveryPeriodViewModel.Factory deliveryPeriodViewModelFactory() {
        // The holder was filled with a DeliveryPeriodProviderFactory over the second
        // DeliveryCalendarFactory.
        return (DeliveryPeriodViewModel.Factory) deliveryPeriodViewModelFactoryHolder.instance;
    }

    @Override
    public final void inject(OrderListFragment orderListFragment) {
        ValueHolder<MessageSender> holder = messageSenderHolderProvider.get();
        orderListFragment.navigatorHolder = CiceroneModule.navigatorHolder(component, holder);
        orderListFragment.router = RouterFactory.getRouter2(component, messageSenderHolderProvider.get());
    }

    @Override
    public final void inject(AutoOrderBlockerFragment autoOrderBlockerFragment) {
        this.stringResources.getClass();
        autoOrderBlockerFragment.getClass();
        EventTypeFilter filter = this.appComponent.eventTypeFilter();
        ApiUtils.checkNotNull(filter);
        autoOrderBlockerFragment.eventTypeFilter = filter;
    }

    @Override
    public final NotificationChoiceViewModel.Factory notificationChoiceViewModelFactory() {
        // The holder was filled with a NotificationChoiceProvider over the notification-choice
        // dependencies.
        return (NotificationChoiceViewModel.Factory) notificationChoiceViewModelFactoryHolder.instance;
    }

    @Override
    public final AutoOrderBlockerViewModel.Factory autoOrderBlockerViewModelFactory() {
        // The holder was filled with an AutoOrderBlockerProvider over the blocker dependencies.
        return (AutoOrderBlockerViewModel.Factory) autoOrderBlockerViewModelFactoryHolder.instance;
    }

    @Override
    public final CartExceptionsViewModel.Factory cartExceptionsViewModelFactory() {
        // The holder was filled with a CartExceptionsFactoryProvider over the cart-exceptions
        // dependencies.
        return (CartExceptionsViewModel.Factory) cartExceptionsViewModelFactoryHolder.instance;
    }

    /**
     * Each call builds a new CartInteractor around a new repository from cartRepository(), plus
     * the cart store, the pending cart store and the cart broadcaster read now. The stores go
     * through checkNotNull; the broadcaster does not.
     */
    public final CartInteractor cartInteractor() {
        CartRepository cartRepo = cartRepository();
        AppComponent appComponent = this.appComponent;
        CartStore cartStore = appComponent.cartStore();
        ApiUtils.checkNotNull(cartStore);
        PendingCartStore pendingCart = appComponent.pendingCartStore();
        ApiUtils.checkNotNull(pendingCart);
        EventBroadcaster broadcaster = appComponent.cartBroadcaster();
        return new CartInteractor(cartRepo, cartStore, pendingCart, broadcaster);
    }

    /**
     * Each call returns a new CartRepository over the cart API, the auto-order API and the token
     * manager, each checked with ApiUtils.checkNotNull. Callers sharing one instance must keep the
     * returned object.
     */
    public final CartRepository cartRepository() {
        AppComponent appComponent = this.appComponent;

        CartApi cartApi = appComponent.cartApi();
        ApiUtils.checkNotNull(cartApi);

        AutoOrderApi autoOrderApi = appComponent.autoOrderApi();
        ApiUtils.checkNotNull(autoOrderApi);
        TokenManager tokenManager = appComponent.tokenManager();
        ApiUtils.checkNotNull(tokenManager);
        return new CartRepository(cartApi, autoOrderApi, tokenManager);
    }

    /**
     * Each call builds a new ProfileRepository from the stock checker, the orders API and the
     * token manager, then pairs it with the location service in a new GetLocationInteractor.
     */
    public final GetLocationInteractor getLocationInteractor() {
        AppComponent appComponent = this.appComponent;
        LocationService location = appComponent.locationService();
        ApiUtils.checkNotNull(location);
        StockChecker stockChecker = appComponent.stockChecker();
        ApiUtils.checkNotNull(stockChecker);
        OrdersApi ordersApi = appComponent.ordersApi();
        ApiUtils.checkNotNull(ordersApi);
        TokenManager tokenManager = appComponent.tokenManager();
        ApiUtils.checkNotNull(tokenManager);
        ProfileRepository profileRepo = new ProfileRepository(stockChecker, ordersApi, tokenManager);
        return new GetLocationInteractor(location, profileRepo);
    }

    /**
     * The assignment to AuthDependencies compiles only because AppComponent is assignable to it.
     * The result combines a refresh-token check over the token manager with an access-token
     * repository over the value of accessTokenStorable().
     */
    public final IsUserAuthorizedInteractor isUserAuthorizedInteractor() {
        AuthDependencies authDependencies = this.appComponent;
        TokenManager tokenManager = authDependencies.tokenManager();
        ApiUtils.checkNotNull(tokenManager);
        IsRefreshTokenValidUseCase refreshUseCase = new IsRefreshTokenValidUseCase(tokenManager);
        ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String> storable = authDependencies.accessTokenStorable();
        ApiUtils.checkNotNull(storable);
        AccessTokenRepository accessRepo = new AccessTokenRepository(storable);
        return new IsUserAuthorizedInteractor(refreshUseCase, accessRepo);
    }

    /**
     * Raw javax.inject.Provider: get() returns the component's ErrorHandler after
     * ApiUtils.checkNotNull, reading it again on each call. OrderDataChoiceProvider, the second
     * DeliveryCalendarFactory, NotificationChoiceDependencies and AutoOrderBlockerDependencies
     * receive it.
     */
    public static final class ApiClientProvider implements Provider {
        public final AppComponent appComponent;

        public ApiClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ErrorHandler errorHandler = this.appComponent.errorHandler();
            ApiUtils.checkNotNull(errorHandler);
            return errorHandler;
        }
    }

    /**
     * get() returns the checked cart API; CartRepositoryFactory is its only consumer.
     */
    public static final class ApiServiceProvider implements Provider {
        public final AppComponent appComponent;

        public ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            CartApi cartApi = this.appComponent.cartApi();
            ApiUtils.checkNotNull(cartApi);
            return cartApi;
        }
    }

    /**
     * get() returns the checked auto-order API, and only CartRepositoryFactory receives it.
     */
    public static final class CatalogProvider implements Provider {
        public final AppComponent appComponent;

        public CatalogProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AutoOrderApi autoOrderApi = this.appComponent.autoOrderApi();
            ApiUtils.checkNotNull(autoOrderApi);
            return autoOrderApi;
        }
    }

    /**
     * get() returns the checked TokenManager. It goes to CartRepositoryFactory, ProfileGraph,
     * OrderPaymentRepository, TokenManagerHolder, PurchaseRepositoryProvider and
     * UserDataRepository.
     */
    public static final class RetrofitProvider implements Provider {
        public final AppComponent appComponent;

        public RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            TokenManager tokenManager = this.appComponent.tokenManager();
            ApiUtils.checkNotNull(tokenManager);
            return tokenManager;
        }
    }

    /**
     * get() returns the checked CartStore. DependencyProvider, CartUseCaseFactory,
     * networkInfoFactory and CartProductsUseCase read the cart store through it.
     */
    public static final class NetworkInfoProvider implements Provider {
        public final AppComponent appComponent;

        public NetworkInfoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            CartStore cartStore = this.appComponent.cartStore();
            ApiUtils.checkNotNull(cartStore);
            return cartStore;
        }
    }

    /**
     * get() returns the checked pending cart store; only DependencyProvider takes it.
     */
    public static final class PendingCartProvider implements Provider {
        public final AppComponent appComponent;

        public PendingCartProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            PendingCartStore pendingCart = this.appComponent.pendingCartStore();
            ApiUtils.checkNotNull(pendingCart);
            return pendingCart;
        }
    }

    /**
     * get() returns the cart broadcaster without a null check. DependencyProvider,
     * OrderFormDependencies, ChoiceBottomSheetDeps and CartExceptionsDependencies receive it.
     */
    public static final class SessionProvider implements Provider {
        public final AppComponent appComponent;

        public SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.cartBroadcaster();
        }
    }

    /**
     * get() returns the analytics dispatcher after ApiUtils.checkNotNull.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppComponent appComponent;

        public PreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AnalyticsDispatcher analyticsDispatcher = this.appComponent.analyticsDispatcher();
            ApiUtils.checkNotNull(analyticsDispatcher);
            return analyticsDispatcher;
        }
    }

    /**
     * get() returns the component's config as is, with no null check.
     */
    public static final class ConfigProvider implements Provider {
        public final AppComponent appComponent;

        public ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.config();
        }
    }

    /**
     * get() returns the checked orders API, read by OrderPaymentRepository and UserDataRepository.
     */
    public static final class DatabaseProvider implements Provider {
        public final AppComponent appComponent;

        public DatabaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApi = this.appComponent.ordersApi();
            ApiUtils.checkNotNull(ordersApi);
            return ordersApi;
        }
    }

    /**
     * get() returns the checked Context. It is used by contextFactory, the second
     * DeliveryCalendarFactory and AutoOrderBlockerDependencies.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent appComponent;

        public ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            Context context = this.appComponent.context();
            ApiUtils.checkNotNull(context);
            return context;
        }
    }

    /**
     * get() returns the errors flow without a null check. ErrorsHandlerFactory,
     * PickupComponentFactory, OrderDataChoiceProvider and CartExceptionsDependencies receive it.
     */
    public static final class RouterProvider implements Provider {
        public final AppComponent appComponent;

        public RouterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.errorsFlow();
        }
    }

    /**
     * get() returns the checked value of tokenStorable(); TokenManagerHolder is its only consumer.
     */
    public static final class ImageCacheProvider implements Provider {
        public final AppComponent appComponent;

        public ImageCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String> storable = this.appComponent.tokenStorable();
            ApiUtils.checkNotNull(storable);
            return storable;
        }
    }

    /**
     * get() returns the checked stock checker, shared by TokenManagerHolder and
     * UserDataRepository.
     */
    public static final class SettingsProvider implements Provider {
        public final AppComponent appComponent;

        public SettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            StockChecker stockChecker = this.appComponent.stockChecker();
            ApiUtils.checkNotNull(stockChecker);
            return stockChecker;
        }
    }

    /**
     * get() returns the checked user API; only TokenManagerHolder takes it.
     */
    public static final class CardProvider implements Provider {
        public final AppComponent appComponent;

        public CardProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            UserApi userApi = this.appComponent.userApi();
            ApiUtils.checkNotNull(userApi);
            return userApi;
        }
    }

    /**
     * get() returns the checked purchase API, consumed by PurchaseRepositoryProvider.
     */
    public static final class PurchaseApiProvider implements Provider {
        public final AppComponent appComponent;

        public PurchaseApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            PurchaseApi purchaseApi = this.appComponent.purchaseApi();
            ApiUtils.checkNotNull(purchaseApi);
            return purchaseApi;
        }
    }

    /**
     * This provider and the ten after it, up to OrderSettingsProvider, return their accessor's
     * value with no null check, and all eleven go to OrderFormDependencies.
     */
    public static final class SchedulerProvider implements Provider {
        public final AppComponent appComponent;

        public SchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.schedulers();
        }
    }

    public static final class BannerProvider implements Provider {
        public final AppComponent appComponent;

        public BannerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.banners();
        }
    }

    public static final class ShortcutsProvider implements Provider {
        public final AppComponent appComponent;

        public ShortcutsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.shortcuts();
        }
    }

    /**
     * Besides OrderFormDependencies, this provider also feeds the second DeliveryCalendarFactory.
     */
    public static final class ResourceProvider implements Provider {
        public final AppComponent appComponent;

        public ResourceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.resources();
        }
    }

    public static final class PickupBroadcasterProvider implements Provider {
        public final AppComponent appComponent;

        public PickupBroadcasterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.pickupBroadcaster();
        }
    }

    public static final class DeliverySettingsProvider implements Provider {
        public final AppComponent appComponent;

        public DeliverySettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.deliverySettings();
        }
    }

    public static final class PaymentSettingsProvider implements Provider {
        public final AppComponent appComponent;

        public PaymentSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.paymentSettings();
        }
    }

    public static final class BonusSettingsProvider implements Provider {
        public final AppComponent appComponent;

        public BonusSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.bonusSettings();
        }
    }

    public static final class ExpressCartBroadcasterProvider implements Provider {
        public final AppComponent appComponent;

        public ExpressCartBroadcasterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.expressCartBroadcaster();
        }
    }

    public static final class PromoSettingsProvider implements Provider {
        public final AppComponent appComponent;

        public PromoSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.promoSettings();
        }
    }

    public static final class OrderSettingsProvider implements Provider {
        public final AppComponent appComponent;

        public OrderSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.orderSettings();
        }
    }

    /**
     * get() returns the main flow coordinator unchecked. It serves the first
     * DeliveryCalendarFactory and CallCenterProvider.
     */
    public static final class MainFlowCoordinatorProvider implements Provider {
        public final AppComponent appComponent;

        public MainFlowCoordinatorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.mainFlowCoordinator();
        }
    }

    /**
     * get() returns the checked session store, read by the first DeliveryCalendarFactory and
     * OrderDataChoiceProvider.
     */
    public static final class SessionStoreProvider implements Provider {
        public final AppComponent appComponent;

        public SessionStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            SessionStore sessionStore = this.appComponent.sessionStore();
            ApiUtils.checkNotNull(sessionStore);
            return sessionStore;
        }
    }

    /**
     * get() returns the checked location service; only AddressRepositoryFactory receives this
     * provider.
     */
    public static final class LocationServiceProvider implements Provider {
        public final AppComponent appComponent;

        public LocationServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            LocationService location = this.appComponent.locationService();
            ApiUtils.checkNotNull(location);
            return location;
        }
    }

    /**
     * This provider and the six after it, up to CommentProvider, return their accessor's value
     * unchecked and are used only by ChoiceBottomSheetDeps.
     */
    public static final class ReviewProvider implements Provider {
        public final AppComponent appComponent;

        public ReviewProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.review();
        }
    }

    public static final class WishlistProvider implements Provider {
        public final AppComponent appComponent;

        public WishlistProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.wishlist();
        }
    }

    public static final class NotificationProvider implements Provider {
        public final AppComponent appComponent;

        public NotificationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.notifications();
        }
    }

    public static final class ProfileRepositoryProvider implements Provider {
        public final AppComponent appComponent;

        public ProfileRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.profileRepository();
        }
    }

    public static final class AddressesProvider implements Provider {
        public final AppComponent appComponent;

        public AddressesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.addresses();
        }
    }

    public static final class PaymentMethodsProvider implements Provider {
        public final AppComponent appComponent;

        public PaymentMethodsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.paymentMethods();
        }
    }

    public static final class CommentProvider implements Provider {
        public final AppComponent appComponent;

        public CommentProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.comment();
        }
    }

    /**
     * get() returns the checkout value unchecked; only the second DeliveryCalendarFactory takes
     * it.
     */
    public static final class CheckoutProvider implements Provider {
        public final AppComponent appComponent;

        public CheckoutProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.checkout();
        }
    }

    /**
     * get() returns the notification settings unchecked, for NotificationChoiceDependencies.
     */
    public static final class NotificationSettingsProvider implements Provider {
        public final AppComponent appComponent;

        public NotificationSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return this.appComponent.notificationSettings();
        }
    }

    /**
     * get() returns the checked screen dependencies to CartExceptionsDependencies, while
     * getNavigator() reads the same accessor directly.
     */
    public static final class ScreenDependenciesProvider implements Provider {
        public final AppComponent appComponent;

        public ScreenDependenciesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ScreenDependencies screenDeps = this.appComponent.screenDependencies();
            ApiUtils.checkNotNull(screenDeps);
            return screenDeps;
        }
    }
}
