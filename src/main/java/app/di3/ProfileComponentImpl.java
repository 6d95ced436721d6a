/*
 * Assembles the profile feature's objects from a core component and hands them to screens. The
 * constructor builds a graph of small provider objects once and keeps five of its end products in
 * InstanceHolder fields; the five *Builder methods return those by casting each holder's instance
 * to a view model factory type. The profile, logout, delete-profile and profile-data view models
 * are instead built anew on every call from repositories made by the four build helpers, which
 * read the core component again each time. The inject methods write core-supplied values and newly
 * created helpers into fields of screens and dependency holders. The nested Provider classes each
 * wrap one core component lookup, so the lookup runs whenever get() is called rather than when the
 * provider is made.
 */
package app.di3;

import actionhandler.EventBroadcaster;

import android.content.Context;

import app.analytics.AnalyticsDispatcher;
import app.analytics2.EventTypeFilter;
import app.bank.PurchaseRepository;
import app.bank.PurchaseRepositoryProvider;
import app.base.viewmodel.StringResources;
import app.cart2.CartStore;
import app.catalog2.RepositoryFactory;
import app.citydialog.DraviFenDialogLauncher;
import app.deeplink.domain.ServiceProvider;
import app.di.inject.GetLocationInteractor;
import app.domain.profile.CodeConfirmationFactoryProvider;
import app.domain.profile.FetchProfileInfoUseCase;
import app.domain.profile.GetProfileAddressesUseCase;
import app.domain.profile.GetProfileRecipientsUseCase;
import app.domain.profile.GetSavedProfileInfoUseCase;
import app.domain.profile.GetSliderInfoInteractor;
import app.domain.profile.IsRefreshTokenValidUseCase;
import app.domain.profile.IsUserAuthorizedInteractor;
import app.domain.profile.RouterProvider;
import app.domain.profile.SaveProfileInfoUseCase;
import app.editdata.EditDataDialogManager;
import app.error.ErrorHandler;
import app.location.CityRepository;
import app.logout.LogoutRepository;
import app.mapping.ProductMappers;
import app.messaging.MessageSender;
import app.messaging.ValueHolder;
import app.more.DeleteProfileBottomSheet;
import app.more.DeleteProfileViewModel;
import app.navigation2.CiceroneModule;
import app.order.payment.OrderPaymentRepository;
import app.presentation.factory.EditCommunicationDependencies;
import app.presentation.factory.EditCommunicationSheet;
import app.presentation.factory.EditCommunicationViewModel;
import app.presentation.factory.ScreenComponentFactoryProvider;
import app.profile.editname.EditNameBottomSheet;
import app.profile.editname.EditNameDependencies;
import app.profile.editname.EditNameFactoryProvider;
import app.profile.editname.EditNameViewModel;
import app.profile.logout.LogoutBottomSheet;
import app.profile.logout.LogoutViewModel;
import app.profile.mydata.MyDataFragment;
import app.profile.mydata.ProfileDataViewModel;
import app.profile.mydata.SearchScreenFlow;
import app.profile.orders.OrdersDependencies;
import app.profile.orders.OrdersTabFactory;
import app.profile.orders.OrdersTabFactoryProvider;
import app.profile.orders.OrdersTabFragment;
import app.profile.orders.OrdersTabViewModel;
import app.profile2.ProfileFlowCoordinatorImpl;
import app.profile3.ProfileInfoRepository;
import app.profile3.ProfileRepository;
import app.profile3.StorableFactory;
import app.screen.ScreenDependencies;
import app.ui.util.ResourceFormatter;
import app.viewmodel.StoreOwner;
import codeconfirmation.CodeConfirmationBottomSheet;
import codeconfirmation.CodeConfirmationDependencies;
import codeconfirmation.CodeConfirmationFactoryWrapper;
import codeconfirmation.CodeConfirmationViewModel;
import content.ContentRepository;
import content.usecase.GetContentsInteractor;
import deleteprofile.DeleteProfileInteractor;
import app.navigation10.DialogCoordinator;
import dialogs.TabDialogManager;
import feature.address.data.AddressRepository;
import feature.profile.domain.LogoutUseCase;
import feature.profile.domain.NetworkModule;
import feature.profile.domain.ProfileModelProvider;
import feature.profile.domain.RepositoryProvider;
import feature.profile.domain.SessionFactory;
import infotab.InfoTabFragment;
import javax.inject.Provider;
import inject.SingletonProvider;
import instances.InstanceHolder;
import interactors.ProfileScreenInteractor;
import json.JsonSerializer;
import loyalty.LoyaltyRepository;
import main.MainActivity;
import app.ui.screens.Dependencies;
import myorders.CatalogViewModel;
import myorders.MyOrdersFragment;
import myorders.OrdersDataSource;
import myorders.OrdersProvider;
import myorders.OrdersRepositoryFactory;
import navigator.ProfileNavigator;
import ordernav.OrdersDialogs;
import petshop.network.api.AuthApi;
import petshop.network.api.CitySelectionEvents;
import petshop.network.api.ContentsApi;
import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;
import preferences.PreferencesStore;
import profile.ProfileViewModel;
import profile.edit.EditDialogDependencies;
import promo.PromoRepository;
import purchase.PurchaseApiProvider;
import purchase.PurchaseSourceProvider;
import purchase.RegisterTelteVelUseCase;
import purchase.RegisterPurchaseUseCase;
import routes.ProfileRouter;
import routing.Component;
import ru.midabex.app.feature_profile.screen.ProfileFragment;
import ru.teldevex.roboswag.core.observables.storable.Storable;
import session.TokenManager;
import token.AccessTokenRepository;
import tracking.AnalyticsTracker;
import utils.ApiUtils;

/**
 * Wires the profile feature's view models, view model factories and injections from the core component.
 */
public final class ProfileComponentImpl implements AppComponent {

    /**
     * Source of every core value: the methods and each nested provider read it at call time, so
     * nothing taken from it is held by this class apart from the provider graph built in the
     * constructor.
     */
    public final CoreComponent dependencies;
    /**
     * Paired with the value from tokenProvider whenever a router or navigator holder is produced,
     * and also given to the ServiceProvider behind tokenProvider.
     */
    public final Component serializer;
    /**
     * Never read for its contents; the inject methods call getClass() on it so that a null passed
     * to the constructor surfaces as a NullPointerException there.
     */
    public final StringResources parentComponent;
    /**
     * Supplies the ValueHolder that, together with serializer, is handed to
     * RouterProvider.getRouter and CiceroneModule.provideNavigatorHolder; get() is called afresh
     * in each method that builds a router.
     */
    public final Provider<ValueHolder<MessageSender>> tokenProvider;
    /**
     * The fields from here through sessionFactory, except the InstanceHolder ones, are read only
     * inside the constructor in this class, as inputs to later graph nodes.
     */
    public final StorageProvider storageProvider;
    public final ConfigProvider configProvider;
    public final AccountProvider accountProvider;
    public final UserProvider userProvider;
    public final RepositoryFactory repositoryFactory;
    public final NetworkModule networkModule;
    /**
     * Holds an OrdersProvider built over the orders data source; cartBuilder casts its instance to
     * CatalogViewModel.Factory.
     */
    public final InstanceHolder petListProvider;
    public final CacheProvider cacheProvider;
    /**
     * Holds the OrdersTabFactoryProvider; userBuilder casts its instance to
     * OrdersTabViewModel.Factory.
     */
    public final InstanceHolder fragmentProvider;
    public final CodeConfirmationFactoryProvider reviewsProvider;
    public final SaveProfileInfoUseCase apiProvider;
    public final AnalyticsProvider analyticsProvider;
    /**
     * Holds the EditNameFactoryProvider and is read by profileBuilder; the constructor also has a
     * local variable of the same name with a different type.
     */
    public final InstanceHolder settingsProvider;
    public final SessionFactory sessionFactory;
    /**
     * Holds the CodeConfirmationFactoryWrapper read by authBuilder.
     */
    public final InstanceHolder statsProvider;
    /**
     * Holds the ScreenComponentFactoryProvider read by detailsBuilder.
     */
    public final InstanceHolder pageProvider;

    /**
     * Each object below takes earlier ones as constructor arguments, so any reordering must still
     * create a producer before its first consumer. Fields are set with and without this; the three
     * parameters are stored without a null check.
     */
    public ProfileComponentImpl(
        StringResources stringResources, Component serializerComponent, CoreComponent coreComponent) {
      dependencies = coreComponent;
      serializer = serializerComponent;
      parentComponent = stringResources;
      tokenProvider = SingletonProvider.wrap(new ServiceProvider(2, serializerComponent));
      RouterProvider routerProvider = new RouterProvider(serializerComponent, tokenProvider);
      storageProvider = new StorageProvider(coreComponent);
      SessionProvider sessionProvider = new SessionProvider(coreComponent);
      OrdersRepositoryFactory ordersRepositoryFactory = new OrdersRepositoryFactory(routerProvider, storageProvider, sessionProvider);
      this.configProvider = new ConfigProvider(coreComponent);
      this.accountProvider = new AccountProvider(coreComponent);
      this.userProvider = new UserProvider(coreComponent);
      // RepositoryFactory receives providers for the same three core sources that buildLoginInfo
      // reads directly: userRepository, stockChecker and tokenManager. The single instance is
      // shared by networkModule, repositoryProvider, resourceFormatter, profileModelProvider and
      // sessionFactory.
      this.repositoryFactory = new RepositoryFactory(configProvider, accountProvider, userProvider, 1);
      this.networkModule = new NetworkModule(this.repositoryFactory);
      RepositoryProvider repositoryProvider = new RepositoryProvider(this.repositoryFactory, 0);
      // The orders data source joins three branches: the router and session chain from
      // ordersRepositoryFactory, networkModule, and repositoryProvider, all three ultimately based
      // on core component lookups.
      OrdersDataSource ordersDataSource = new OrdersDataSource(ordersRepositoryFactory, networkModule, repositoryProvider);
      this.petListProvider = InstanceHolder.wrap(new OrdersProvider(ordersDataSource));
      ClientProvider clientProvider = new ClientProvider(coreComponent);
      SettingsProvider settingsProvider = new SettingsProvider(coreComponent);
      OrdersDependencies ordersDependencies = new OrdersDependencies(storageProvider, clientProvider, settingsProvider);
      this.cacheProvider = new CacheProvider(coreComponent);
      ProfileProvider profileProvider = new ProfileProvider(coreComponent);

      // Purchase chain: one repository provider built from the city selection events and token
      // manager providers feeds both purchaseSourceProvider and purchaseApiProvider.
      PurchaseRepositoryProvider purchaseRepositoryProvider = new PurchaseRepositoryProvider(profileProvider, userProvider);

      PurchaseSourceProvider purchaseSourceProvider = new PurchaseSourceProvider(purchaseRepositoryProvider, 0);

      PurchaseApiProvider purchaseApiProvider = new PurchaseApiProvider(purchaseRepositoryProvider, 0);

      ContextProvider contextProvider = new ContextProvider(coreComponent);

      // A second PurchaseSourceProvider, this one over the context provider; it is distinct from
      // purchaseSourceProvider and reaches OrdersTabFactory only through orderPaymentRepository
      // and addressRepository.
      PurchaseSourceProvider paymentSourceProvider = new PurchaseSourceProvider(contextProvider, 2);

      OrderPaymentRepository orderPaymentRepository = new OrderPaymentRepository(accountProvider, userProvider, paymentSourceProvider);

      HistoryProvider historyProvider = new HistoryProvider(coreComponent);

      // The address repository depends on the payment repository and on a provider of the core
      // network client.
      AddressRepository addressRepository = new AddressRepository(orderPaymentRepository, historyProvider, 1);

      ApiConfigProvider apiConfigProvider = new ApiConfigProvider(coreComponent);

      // OrdersTabFactory gathers eight inputs, among them the local promo-supplying
      // settingsProvider rather than the field of that name.
      OrdersTabFactory ordersTabFactory = new OrdersTabFactory(networkModule, ordersDependencies, settingsProvider, cacheProvider, purchaseSourceProvider, purchaseApiProvider, addressRepository, apiConfigProvider);
      this.fragmentProvider = InstanceHolder.wrap(new OrdersTabFactoryProvider(ordersTabFactory));
      // Built from the shared repositoryFactory; used only by EditNameDependencies.
      ResourceFormatter resourceFormatter = new ResourceFormatter(this.repositoryFactory, 1);
      PreferencesProvider preferencesProvider = new PreferencesProvider(coreComponent);

      LocaleProvider localeProvider = new LocaleProvider(coreComponent);

      // StorableFactory is given providers for cityStorage, OrdersApi, TokenManager and
      // JsonSerializer, the same four core sources that buildCredentials uses for
      // ProfileInfoRepository.
      StorableFactory storableFactory = new StorableFactory(preferencesProvider, configProvider, userProvider, localeProvider);

      // reviewsProvider and apiProvider both wrap the one storableFactory and are shared between
      // the edit-name and code-confirmation dependency sets.
      this.reviewsProvider = new CodeConfirmationFactoryProvider(storableFactory, 0);
      this.apiProvider = new SaveProfileInfoUseCase(storableFactory, 0);

      this.analyticsProvider = new AnalyticsProvider(coreComponent);

      EditNameDependencies editNameDependencies = new EditNameDependencies(cacheProvider, resourceFormatter, reviewsProvider, apiProvider, analyticsProvider);

      this.settingsProvider = InstanceHolder.wrap(new EditNameFactoryProvider(editNameDependencies));

      ProfileModelProvider profileModelProvider = new ProfileModelProvider(this.repositoryFactory);

      // The same sessionFactory is passed to both the code-confirmation and edit-communication
      // dependency sets.
      this.sessionFactory = new SessionFactory(this.repositoryFactory, 0);

      CodeConfirmationDependencies codeConfirmationDependencies = new CodeConfirmationDependencies(cacheProvider, profileModelProvider, sessionFactory, apiProvider, reviewsProvider, analyticsProvider);

      this.statsProvider = InstanceHolder.wrap(new CodeConfirmationFactoryWrapper(codeConfirmationDependencies));

      // Needs only the error handler provider and sessionFactory, so it is the smallest of the
      // factory inputs.
      EditCommunicationDependencies editCommunicationDependencies = new EditCommunicationDependencies(cacheProvider, sessionFactory);
      this.pageProvider = InstanceHolder.wrap(new ScreenComponentFactoryProvider(editCommunicationDependencies));
    }

  /**
   * Writes ten fields of the target. Context, error handler, store owner, event filter and
   * analytics dispatcher go through ApiUtils.checkNotNull before assignment; appConfig, the
   * schedulers, deviceInfo, featureToggles and authNavigator are assigned as returned.
   */
  @Override
  public void injectDependencies(Dependencies target) {
    CoreComponent coreComponent = dependencies;
    Context context = coreComponent.context();
    ApiUtils.checkNotNull(context);
    target.context = context;
    // buildAnalyticsTracker creates a new GetLocationInteractor, with its own ProfileRepository,
    // on each call, so every injected target gets a separate instance.
    target.getLocationInteractor = buildAnalyticsTracker();
    target.appConfig = coreComponent.appConfig();
    ErrorHandler errorHandler = coreComponent.errorHandler();
    ApiUtils.checkNotNull(errorHandler);
    target.errorHandler = errorHandler;
    StoreOwner storeOwner = coreComponent.storeOwner();
    ApiUtils.checkNotNull(storeOwner);
    target.storeOwner = storeOwner;
    ApiUtils.checkNotNull(coreComponent.locationRepository());
    target.mainScheduler = coreComponent.mainScheduler();
    target.deviceInfo = coreComponent.deviceInfo();
    target.featureToggles = coreComponent.featureToggles();
    ApiUtils.checkNotNull(coreComponent.locationRepository());
    target.authNavigator = coreComponent.authNavigator();
    ApiUtils.checkNotNull(coreComponent.sessionManager());
    EventTypeFilter eventTypeFilter = coreComponent.eventTypeFilter();
    ApiUtils.checkNotNull(eventTypeFilter);
    target.eventTypeFilter = eventTypeFilter;
    AnalyticsDispatcher analyticsDispatcher = coreComponent.analyticsDispatcher();
    ApiUtils.checkNotNull(analyticsDispatcher);
    target.analyticsDispatcher = analyticsDispatcher;
  }

  /**
   * Returns the object held by statsProvider cast to CodeConfirmationViewModel.Factory; the cast
   * throws ClassCastException if the held object is of another type. The same rule applies to the
   * other four builder methods.
   */
  @Override
  public CodeConfirmationViewModel.Factory authBuilder() {
    return (CodeConfirmationViewModel.Factory) statsProvider.instance;
  }

  /**
   * Builds a new ProfileViewModel on each call; none of the repositories or interactors made here
   * are cached, so two calls yield two independent object graphs over the same core values.
   */
  @Override
  public ProfileViewModel navigator() {
    CoreComponent coreComponent = dependencies;
    ScreenDependencies screenDependencies = coreComponent.screenDependencies();
    ApiUtils.checkNotNull(screenDependencies);
    LoyaltyRepository loyaltyRepository = coreComponent.loyaltyRepository();
    // This ProfileRepository feeds the slider interactor and is separate from the one that
    // buildAnalyticsTracker creates inside its GetLocationInteractor on the next line.
    ProfileRepository profileRepository = buildLoginInfo();
    GetLocationInteractor getLocationInteractor = buildAnalyticsTracker();
    TokenManager tokenManager = coreComponent.tokenManager();
    ApiUtils.checkNotNull(tokenManager);
    IsRefreshTokenValidUseCase isRefreshTokenValidUseCase = new IsRefreshTokenValidUseCase(tokenManager);
    Storable<String, String, String> tokenStorage = coreComponent.tokenStorage();
    ApiUtils.checkNotNull(tokenStorage);
    AccessTokenRepository accessTokenRepository = new AccessTokenRepository(tokenStorage);
    // Authorization is derived from two sources: refresh-token validity via the token manager and
    // the access token held in core tokenStorage.
    IsUserAuthorizedInteractor isUserAuthorizedInteractor = new IsUserAuthorizedInteractor(isRefreshTokenValidUseCase, accessTokenRepository);
    GetSliderInfoInteractor getSliderInfoInteractor = new GetSliderInfoInteractor(profileRepository, getLocationInteractor, isUserAuthorizedInteractor);
    CitySelectionEvents citySelectionEvents = coreComponent.citySelectionEvents();
    ApiUtils.checkNotNull(citySelectionEvents);
    // The token manager and city selection events are fetched again here rather than reused, and
    // two PurchaseRepository objects are built from the same core sources, one for
    // RegisterPurchaseUseCase and one for RegisterTelteVelUseCase.
    TokenManager purchaseTokenManager = coreComponent.tokenManager();
    ApiUtils.checkNotNull(purchaseTokenManager);
    PurchaseRepository purchaseRepository = new PurchaseRepository(citySelectionEvents, purchaseTokenManager);
    RegisterPurchaseUseCase registerPurchaseUseCase = new RegisterPurchaseUseCase(purchaseRepository);
    CitySelectionEvents sbpCitySelectionEvents = coreComponent.citySelectionEvents();
    ApiUtils.checkNotNull(sbpCitySelectionEvents);
    TokenManager sbpTokenManager = coreComponent.tokenManager();
    ApiUtils.checkNotNull(sbpTokenManager);
    PurchaseRepository sbpPurchaseRepository = new PurchaseRepository(sbpCitySelectionEvents, sbpTokenManager);
    RegisterTelteVelUseCase registerTelteVelUseCase = new RegisterTelteVelUseCase(sbpPurchaseRepository);
    ProfileInfoRepository profileInfoRepository = buildCredentials();
    FetchProfileInfoUseCase fetchProfileInfoUseCase = new FetchProfileInfoUseCase(profileInfoRepository);
    // A second, separate GetLocationInteractor; the one inside getSliderInfoInteractor is not
    // shared with the screen interactor.
    GetLocationInteractor locationInteractor = buildAnalyticsTracker();
    ProfileScreenInteractor profileScreenInteractor = new ProfileScreenInteractor(loyaltyRepository, getSliderInfoInteractor, registerPurchaseUseCase, registerTelteVelUseCase, fetchProfileInfoUseCase, locationInteractor);
    // The router is derived from the current token provider value and serializer, then combined
    // with the flow coordinator and preferences store into ProfileRouter.
    ValueHolder<MessageSender> cicerone = tokenProvider.get();
    MessageSender router = RouterProvider.getRouter(serializer, cicerone);
    ProfileFlowCoordinatorImpl profileFlowCoordinator = coreComponent.resourceManager();
    PreferencesStore preferencesStore = coreComponent.preferencesStore();
    ProfileRouter profileRouter = new ProfileRouter(router, profileFlowCoordinator, preferencesStore);
    // Unlike the values above, loyaltyRepository, resourceManager, preferencesStore,
    // promoRepository and analyticsTracker are passed on without a null check.
    PromoRepository promoRepository = coreComponent.promoRepository();
    AnalyticsTracker analyticsTracker = coreComponent.analyticsTracker();
    return new ProfileViewModel(screenDependencies, profileScreenInteractor, profileRouter, promoRepository, analyticsTracker);
  }

  @Override
  public CatalogViewModel.Factory cartBuilder() {
    return (CatalogViewModel.Factory) petListProvider.instance;
  }

  /**
   * Creates a new TabDialogManager per injected fragment; the other three fields come from the
   * core component, each checked before assignment.
   */
  @Override
  public void injectDialogs(InfoTabFragment infoTabFragment) {
    infoTabFragment.dialogManager = new TabDialogManager();
    CoreComponent coreComponent = dependencies;
    StoreOwner storeOwner = coreComponent.storeOwner();
    ApiUtils.checkNotNull(storeOwner);
    infoTabFragment.storeOwner = storeOwner;
    AnalyticsDispatcher analytics = coreComponent.analyticsDispatcher();
    ApiUtils.checkNotNull(analytics);
    infoTabFragment.analytics = analytics;
    EventTypeFilter eventTypeFilter = coreComponent.eventTypeFilter();
    ApiUtils.checkNotNull(eventTypeFilter);
    infoTabFragment.eventTypeFilter = eventTypeFilter;
  }

  /**
   * The saved-profile use case gets its own ProfileInfoRepository from buildCredentials,
   * independent of any used elsewhere.
   */
  @Override
  public void injectCart(EditDialogDependencies editDialogDependencies) {
    editDialogDependencies.locationInteractor = buildAnalyticsTracker();
    editDialogDependencies.savedProfileInfoUseCase = new GetSavedProfileInfoUseCase(buildCredentials());
    StoreOwner storeOwner = dependencies.storeOwner();
    ApiUtils.checkNotNull(storeOwner);
    editDialogDependencies.storeOwner = storeOwner;
  }

  @Override
  public EditNameViewModel.Factory profileBuilder() {
    return (EditNameViewModel.Factory) settingsProvider.instance;
  }

  /**
   * The two getClass() calls throw NullPointerException if parentComponent or the sheet is null,
   * before any field is written. The event type filter goes into screenParameterProvider and the
   * store owner into dialogNavHandler, the same pattern used in injectAddress, injectSearch and
   * injectSupport.
   */
  @Override
  public void injectPayment(EditNameBottomSheet editNameBottomSheet) {
    parentComponent.getClass();
    editNameBottomSheet.getClass();
    CoreComponent coreComponent = dependencies;
    EventTypeFilter orderProcessor = coreComponent.eventTypeFilter();
    ApiUtils.checkNotNull(orderProcessor);
    editNameBottomSheet.screenParameterProvider = orderProcessor;
    StoreOwner storeOwner = coreComponent.storeOwner();
    ApiUtils.checkNotNull(storeOwner);
    editNameBottomSheet.dialogNavHandler = storeOwner;
  }

  /**
   * Builds a new LogoutViewModel per call. Its LogoutUseCase combines a logout repository, a fresh
   * ProfileInfoRepository, the city repository and the cart store; navigation goes through a
   * SearchScreenFlow over a router built from the current token provider value.
   */
  @Override
  public LogoutViewModel eventBus() {
    LogoutUseCase logoutUseCase = buildNetworkConfig();
    CoreComponent coreComponent = dependencies;
    ErrorHandler errorHandler = coreComponent.errorHandler();
    ApiUtils.checkNotNull(errorHandler);
    ValueHolder<MessageSender> cicerone = tokenProvider.get();
    MessageSender routerSender = RouterProvider.getRouter(serializer, cicerone);
    ProfileFlowCoordinatorImpl profileFlowCoordinator = coreComponent.resourceManager();
    SearchScreenFlow flow = new SearchScreenFlow(routerSender, profileFlowCoordinator);
    // The default scheduler is passed without a null check, unlike the error handler.
    EventBroadcaster scheduler = coreComponent.defaultScheduler();

    return new LogoutViewModel(logoutUseCase, errorHandler, flow, scheduler);
  }

  /**
   * Sets the orders request action from the core background scheduler and a new OrdersDialogs per
   * fragment; injectLoyalty uses the computation scheduler for a field of the same name.
   */
  @Override
  public void injectBasket(OrdersTabFragment ordersTabFragment) {
    parentComponent.getClass();
    ordersTabFragment.getClass();
    ordersTabFragment.ordersRequestAction = dependencies.backgroundScheduler();

    ordersTabFragment.ordersNavigator = new OrdersDialogs();
  }

  /**
   * Performs only the two null checks; no field of the fragment is written.
   */
  @Override
  public void injectProfileFragment(ProfileFragment fragment) {
    parentComponent.getClass();
    fragment.getClass();
  }

  @Override
  public void injectAddress(EditCommunicationSheet editCommunicationSheet) {
    parentComponent.getClass();

    editCommunicationSheet.getClass();
    CoreComponent coreComponent = dependencies;

    EventTypeFilter orderProcessor = coreComponent.eventTypeFilter();
    ApiUtils.checkNotNull(orderProcessor);
    editCommunicationSheet.screenParameterProvider = orderProcessor;

    StoreOwner storeOwner = coreComponent.storeOwner();
    ApiUtils.checkNotNull(storeOwner);
    editCommunicationSheet.dialogNavHandler = storeOwner;
  }

  /**
   * Builds a new DeleteProfileViewModel per call. Deletion combines a ProfileRepository with a
   * full LogoutUseCase, and the saved-profile use case reads through a separate
   * ProfileInfoRepository instance.
   */
  @Override
  public DeleteProfileViewModel resourceProvider() {
    CoreComponent coreComponent = dependencies;
    ScreenDependencies screenDependencies = coreComponent.screenDependencies();
    ApiUtils.checkNotNull(screenDependencies);
    ProfileRepository profileRepository = buildLoginInfo();
    LogoutUseCase logoutUseCase = buildNetworkConfig();
    DeleteProfileInteractor deleteProfileInteractor = new DeleteProfileInteractor(profileRepository, logoutUseCase);
    ProfileInfoRepository profileInfoRepository = buildCredentials();
    GetSavedProfileInfoUseCase getSavedProfileInfoUseCase = new GetSavedProfileInfoUseCase(profileInfoRepository);
    ProfileFlowCoordinatorImpl profileFlowCoordinator = coreComponent.resourceManager();
    StoreOwner storeOwner = coreComponent.storeOwner();
    ApiUtils.checkNotNull(storeOwner);
    // Navigation here goes through ProfileNavigator over the flow coordinator and store owner, not
    // through a router from tokenProvider.
    ProfileNavigator profileNavigator = new ProfileNavigator(profileFlowCoordinator, storeOwner);
    EventBroadcaster mainScheduler = coreComponent.mainScheduler();
    AnalyticsTracker analyticsTracker = coreComponent.analyticsTracker();
    return new DeleteProfileViewModel(screenDependencies,
        deleteProfileInteractor, getSavedProfileInfoUseCase, profileNavigator, mainScheduler, analyticsTracker);
  }

  @Override
  public void injectLoyalty(MyOrdersFragment myOrdersFragment) {
    parentComponent.getClass();
    myOrdersFragment.getClass();
    myOrdersFragment.ordersRequestAction = dependencies.computationScheduler();
  }

  /**
   * tokenProvider.get() is called once for the navigator holder and again for the router, so the
   * two share state only if the provider returns the same ValueHolder both times.
   */
  @Override
  public void injectMenu(MainActivity activity) {
    ValueHolder<MessageSender> cicerone = tokenProvider.get();
    Component serializer = this.serializer;
    activity.navigatorHolder = CiceroneModule.provideNavigatorHolder(serializer, cicerone);

    activity.router = RouterProvider.getRouter(serializer, tokenProvider.get());
  }

  /**
   * Builds a new ProfileDataViewModel per call. buildCredentials runs four times, giving four
   * separate ProfileInfoRepository instances, one per use case, all over the same core storage,
   * API, token manager and serializer.
   */
  @Override
  public ProfileDataViewModel sharedPreferences() {
    ValueHolder<MessageSender> cicerone = tokenProvider.get();
    MessageSender routerSender = RouterProvider.getRouter(serializer, cicerone);

    CoreComponent coreComponent = dependencies;
    ProfileFlowCoordinatorImpl profileFlowCoordinator = coreComponent.resourceManager();
    SearchScreenFlow flow = new SearchScreenFlow(routerSender, profileFlowCoordinator);
    ProfileInfoRepository profileInfoRepository = buildCredentials();
    FetchProfileInfoUseCase fetchProfileInfoUseCase = new FetchProfileInfoUseCase(profileInfoRepository);
    ProfileInfoRepository profileInfoRepository2 = buildCredentials();
    GetProfileAddressesUseCase getProfileAddressesUseCase = new GetProfileAddressesUseCase(profileInfoRepository2);
    ProfileInfoRepository profileInfoRepository3 = buildCredentials();
    GetProfileRecipientsUseCase getProfileRecipientsUseCase = new GetProfileRecipientsUseCase(profileInfoRepository3);
    ProfileInfoRepository profileInfoRepository4 = buildCredentials();
    GetSavedProfileInfoUseCase getSavedProfileInfoUseCase = new GetSavedProfileInfoUseCase(profileInfoRepository4);
    // The core value named cartRepository is used here as the ContentsApi behind
    // ContentRepository; contents lookups are also given a new GetLocationInteractor.
    ContentsApi contentsApi = coreComponent.cartRepository();
    ApiUtils.checkNotNull(contentsApi);
    ContentRepository contentRepository = new ContentRepository(contentsApi);
    GetLocationInteractor getLocationInteractor = buildAnalyticsTracker();
    GetContentsInteractor getContentsInteractor = new GetContentsInteractor(contentRepository, getLocationInteractor);
    Context context = coreComponent.context();
    ApiUtils.checkNotNull(context);
    ProductMappers productMappers = new ProductMappers();
    DialogCoordinator dialogCoordinator = coreComponent.cityChangeSink();
    ApiUtils.checkNotNull(dialogCoordinator);
    // Both the UI and IO schedulers are passed to the view model without null checks.
    EventBroadcaster uiScheduler = coreComponent.uiScheduler();
    EventBroadcaster ioScheduler = coreComponent.ioScheduler();

    return new ProfileDataViewModel(
        flow, fetchProfileInfoUseCase, getProfileAddressesUseCase, getProfileRecipientsUseCase, getSavedProfileInfoUseCase, getContentsInteractor, context, productMappers, dialogCoordinator, uiScheduler, ioScheduler);
  }

  @Override
  public OrdersTabViewModel.Factory userBuilder() {
    return (OrdersTabViewModel.Factory) fragmentProvider.instance;
  }

  @Override
  public void injectSearch(CodeConfirmationBottomSheet codeConfirmationBottomSheet) {
    parentComponent.getClass();
    codeConfirmationBottomSheet.getClass();
    CoreComponent coreComponent = dependencies;
    EventTypeFilter orderProcessor = coreComponent.eventTypeFilter();
    ApiUtils.checkNotNull(orderProcessor);
    codeConfirmationBottomSheet.screenParameterProvider = orderProcessor;

    StoreOwner storeOwner = coreComponent.storeOwner();
    ApiUtils.checkNotNull(storeOwner);
    codeConfirmationBottomSheet.dialogNavHandler = storeOwner;
  }

  /**
   * Performs only the two null checks; no field of the sheet is written.
   */
  @Override
  public void injectSettings(DeleteProfileBottomSheet deleteProfileBottomSheet) {
    parentComponent.getClass();
    deleteProfileBottomSheet.getClass();
  }

  @Override
  public EditCommunicationViewModel.Factory detailsBuilder() {
    return (EditCommunicationViewModel.Factory) pageProvider.instance;
  }

  /**
   * A new EditDataDialogManager is created per fragment, while addRecipientDialogManager always
   * receives the shared DraviFenDialogLauncher.INSTANCE; stateStore gets the IO scheduler without
   * a null check.
   */
  @Override
  public void injectNotifications(MyDataFragment myDataFragment) {
    parentComponent.getClass();

    myDataFragment.getClass();
    EditDataDialogManager dialogManager = new EditDataDialogManager();

    myDataFragment.editDataDialogManager = dialogManager;
    CoreComponent coreComponent = dependencies;
    StoreOwner storeOwner = coreComponent.storeOwner();
    ApiUtils.checkNotNull(storeOwner);

    myDataFragment.dialogNavHandler = storeOwner;
    DraviFenDialogLauncher dialogLauncher = DraviFenDialogLauncher.INSTANCE;

    myDataFragment.addRecipientDialogManager = dialogLauncher;
    myDataFragment.stateStore = coreComponent.ioScheduler();

    AnalyticsDispatcher analytics = coreComponent.analyticsDispatcher();
    ApiUtils.checkNotNull(analytics);

    myDataFragment.analytics = analytics;
  }

  @Override
  public void injectSupport(LogoutBottomSheet logoutBottomSheet) {
    parentComponent.getClass();

    logoutBottomSheet.getClass();
    CoreComponent coreComponent = dependencies;
    EventTypeFilter orderProcessor = coreComponent.eventTypeFilter();
    ApiUtils.checkNotNull(orderProcessor);

    logoutBottomSheet.screenParameterProvider = orderProcessor;
    StoreOwner storeOwner = coreComponent.storeOwner();
    ApiUtils.checkNotNull(storeOwner);

    logoutBottomSheet.dialogNavHandler = storeOwner;
  }

  /**
   * Returns a new GetLocationInteractor built from the core city repository and a new
   * ProfileRepository from buildLoginInfo; no instance is kept between calls.
   */
  public GetLocationInteractor buildAnalyticsTracker() {
    CityRepository cityRepository = dependencies.locationRepository();
    ApiUtils.checkNotNull(cityRepository);
    ProfileRepository profileRepository = buildLoginInfo();
    return new GetLocationInteractor(cityRepository, profileRepository);
  }

  /**
   * Returns a new LogoutUseCase whose repository pairs the token manager with the core AuthApi
   * (read from configRepository), plus a new ProfileInfoRepository, the city repository and the
   * cart store (read from apiService).
   */
  public LogoutUseCase buildNetworkConfig() {
    CoreComponent coreComponent = dependencies;
    TokenManager tokenManager = coreComponent.tokenManager();
    ApiUtils.checkNotNull(tokenManager);
    AuthApi authApi = coreComponent.configRepository();
    ApiUtils.checkNotNull(authApi);
    LogoutRepository logoutRepository = new LogoutRepository(tokenManager, authApi);
    ProfileInfoRepository credentials = buildCredentials();
    CityRepository cityRepository = coreComponent.locationRepository();
    ApiUtils.checkNotNull(cityRepository);
    CartStore cartStore = coreComponent.apiService();
    ApiUtils.checkNotNull(cartStore);
    return new LogoutUseCase(logoutRepository, credentials, cityRepository, cartStore);
  }

  /**
   * Returns a new ProfileInfoRepository over core cityStorage, the OrdersApi read from
   * userRepository, the token manager and the JSON serializer; every caller gets its own instance.
   */
  public ProfileInfoRepository buildCredentials() {
    CoreComponent coreComponent = dependencies;
    Storable<String, String, String> profileStorage = coreComponent.cityStorage();
    ApiUtils.checkNotNull(profileStorage);
    OrdersApi ordersApi = coreComponent.userRepository();
    ApiUtils.checkNotNull(ordersApi);
    TokenManager tokenManager = coreComponent.tokenManager();
    ApiUtils.checkNotNull(tokenManager);
    JsonSerializer jsonSerializer = coreComponent.jsonSerializer();
    ApiUtils.checkNotNull(jsonSerializer);
    return new ProfileInfoRepository(profileStorage, ordersApi, tokenManager, jsonSerializer);
  }

  /**
   * Returns a new ProfileRepository over the OrdersApi from userRepository, the stock checker and
   * the token manager, each read fresh from the core component.
   */
  public ProfileRepository buildLoginInfo() {
    CoreComponent coreComponent = dependencies;
    OrdersApi ordersApi = coreComponent.userRepository();
    ApiUtils.checkNotNull(ordersApi);
    StockChecker stockChecker = coreComponent.stockChecker();
    ApiUtils.checkNotNull(stockChecker);
    TokenManager tokenManager = coreComponent.tokenManager();
    ApiUtils.checkNotNull(tokenManager);
    return new ProfileRepository(ordersApi, stockChecker, tokenManager);
  }

  /**
   * Supplies the core resourceManager as a ProfileFlowCoordinatorImpl on each get(), without a
   * null check; used by ordersRepositoryFactory.
   */
  public static final class StorageProvider implements Provider<ProfileFlowCoordinatorImpl> {
    public final CoreComponent coreComponent;

    public StorageProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ProfileFlowCoordinatorImpl get() {
      return coreComponent.resourceManager();
    }
  }

  /**
   * Raw Provider returning core sessionStorage as Object, so the compiler does not check the type
   * its consumer expects.
   */
  public static final class SessionProvider implements Provider {
    public final CoreComponent coreComponent;

    public SessionProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Object get() {
      return coreComponent.sessionStorage();
    }
  }

  /**
   * Supplies the OrdersApi read from core userRepository, checked on each get().
   */
  public static final class ConfigProvider implements Provider<OrdersApi> {
    public final CoreComponent coreComponent;

    public ConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public OrdersApi get() {
      OrdersApi ordersApi = coreComponent.userRepository();
      ApiUtils.checkNotNull(ordersApi);
      return ordersApi;
    }
  }

  /**
   * Supplies the core stock checker, checked on each get().
   */
  public static final class AccountProvider implements Provider<StockChecker> {
    public final CoreComponent coreComponent;

    public AccountProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public StockChecker get() {
      StockChecker stockChecker = coreComponent.stockChecker();
      ApiUtils.checkNotNull(stockChecker);
      return stockChecker;
    }
  }

  /**
   * Supplies the core token manager, checked on each get(); it feeds both repositoryFactory and
   * the purchase chain.
   */
  public static final class UserProvider implements Provider<TokenManager> {
    public final CoreComponent coreComponent;

    public UserProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TokenManager get() {
      TokenManager tokenManager = coreComponent.tokenManager();
      ApiUtils.checkNotNull(tokenManager);
      return tokenManager;
    }
  }

  /**
   * Supplies the core preferences store without a null check; used only by OrdersDependencies.
   */
  public static final class ClientProvider implements Provider<PreferencesStore> {
    public final CoreComponent coreComponent;

    public ClientProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PreferencesStore get() {
      return coreComponent.preferencesStore();
    }
  }

  /**
   * Supplies the core promo repository without a null check; the constructor holds its only
   * instance in a local that shadows the settingsProvider field.
   */
  public static final class SettingsProvider implements Provider<PromoRepository> {
    public final CoreComponent coreComponent;

    public SettingsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PromoRepository get() {
      return coreComponent.promoRepository();
    }
  }

  /**
   * Supplies the core error handler, checked on each get(); shared by the orders, edit-name,
   * code-confirmation and edit-communication inputs.
   */
  public static final class CacheProvider implements Provider<ErrorHandler> {
    public final CoreComponent coreComponent;

    public CacheProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ErrorHandler get() {
      ErrorHandler errorHandler = coreComponent.errorHandler();
      ApiUtils.checkNotNull(errorHandler);
      return errorHandler;
    }
  }

  /**
   * Supplies core city selection events, checked on each get(); used by
   * PurchaseRepositoryProvider.
   */
  public static final class ProfileProvider implements Provider<CitySelectionEvents> {
    public final CoreComponent coreComponent;

    public ProfileProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CitySelectionEvents get() {
      CitySelectionEvents citySelectionEvents = coreComponent.citySelectionEvents();
      ApiUtils.checkNotNull(citySelectionEvents);
      return citySelectionEvents;
    }
  }

  /**
   * Supplies the core Android Context, checked on each get(); feeds the second
   * PurchaseSourceProvider.
   */
  public static final class ContextProvider implements Provider<Context> {
    public final CoreComponent coreComponent;

    public ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      Context context = coreComponent.context();
      ApiUtils.checkNotNull(context);
      return context;
    }
  }

  /**
   * Raw Provider returning the core network client as Object; its only consumer is
   * AddressRepository.
   */
  public static final class HistoryProvider implements Provider {
    public final CoreComponent coreComponent;

    public HistoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Object get() {
      return coreComponent.networkClient();
    }
  }

  /**
   * Supplies the core analytics dispatcher, checked on each get(); used as the last argument to
   * OrdersTabFactory.
   */
  public static final class ApiConfigProvider implements Provider<AnalyticsDispatcher> {
    public final CoreComponent coreComponent;

    public ApiConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AnalyticsDispatcher get() {
      AnalyticsDispatcher analyticsDispatcher = coreComponent.analyticsDispatcher();
      ApiUtils.checkNotNull(analyticsDispatcher);
      return analyticsDispatcher;
    }
  }

  /**
   * Supplies core cityStorage, checked on each get(); StorableFactory receives it, and
   * buildCredentials passes the same storage to ProfileInfoRepository.
   */
  public static final class PreferencesProvider implements Provider<Storable<String, String, String>> {
    public final CoreComponent coreComponent;

    public PreferencesProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Storable<String, String, String> get() {
      Storable<String, String, String> cityStorage = coreComponent.cityStorage();
      ApiUtils.checkNotNull(cityStorage);
      return cityStorage;
    }
  }

  /**
   * Supplies the core JSON serializer, checked on each get(); used by StorableFactory.
   */
  public static final class LocaleProvider implements Provider<JsonSerializer> {
    public final CoreComponent coreComponent;

    public LocaleProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public JsonSerializer get() {
      JsonSerializer jsonSerializer = coreComponent.jsonSerializer();
      ApiUtils.checkNotNull(jsonSerializer);
      return jsonSerializer;
    }
  }

  /**
   * Supplies the core analytics tracker without a null check; shared by the edit-name and
   * code-confirmation dependency sets.
   */
  public static final class AnalyticsProvider implements Provider<AnalyticsTracker> {
    public final CoreComponent coreComponent;

    public AnalyticsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return coreComponent.analyticsTracker();
    }
  }
}
