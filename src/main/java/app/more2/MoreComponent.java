/*
 * Turns a MoreDependencies bundle and an app Component into fragment fields and view models for
 * this feature. The constructor sets up two long-lived providers, one for the router holder and
 * one for the stores repository. Every other object is built anew inside the method that needs it.
 * moreViewModel and storesViewModel assemble repositories, interactors and formatters bottom-up
 * and return the finished view model, while the inject methods copy values into public fragment
 * fields. profileFormatter is a shared builder that is called several times per view model, and
 * each call produces a fresh formatter over a fresh ProfileRepository.
 */
package app.more2;

import util.ApiUtils;

import app.domain.profile.RouterProvider;

import navigation.tabs.MoreTabFactory;

import app.base.viewmodel.StringResources;

import petshop.network.api.ContentsApi;
import petshop.network.api.OrdersApi;

import stores.StoresRepositoryFactory;

import app.screen3.StoresViewModel;

import engraving.EngravingRepository;

import android.content.Context;

import app.profile3.ProfileInfoRepository;
import app.profile3.ProfileRepository;

import ru.midabex.app.feature_more.screen.MoreFragment;

import appmodule.Component;

import v7.D_2;

import pickup2.GetWorkingDaysTextUseCase;

/**
 * Builds the objects of the "more" feature from its dependencies and injects its screens.
 */
public final class MoreComponent implements MoreInjector {
    /**
     * App-level component handed to RouterProvider and NavigatorProvider together with a router
     * holder.
     */
    public final Component component;
    /**
     * Only touched through getClass in injectMoreFragment and injectStores.
     */
    public final StringResources stringResources;
    /**
     * Source of every external service; its getters are called again at each use instead of being
     * stored here.
     */
    public final MoreDependencies dependencies;
    /**
     * Built once in the constructor and read with get() once in moreViewModel and twice in
     * injectMoreMenu.
     */
    public final soltatro.ValueProvider<routing.RouterHolder<routing.Router>> routerHolderProvider;
    /**
     * Read only in storesViewModel, where it is the one object not rebuilt on every call.
     */
    public final soltatro.ValueProvider<stores.StoresRepository> storesRepositoryProvider;

    public MoreComponent(StringResources stringResources, Component component, MoreDependencies dependencies) {
        this.component = component;
        this.stringResources = stringResources;
        this.dependencies = dependencies;
        // Assigned first because the RouterProvider built on the next step takes this field as an
        // argument.
        routerHolderProvider = soltatro.CachingProvider.cached(new providers.SwitchingProvider(2, component));
        RouterProvider routerProvider = new RouterProvider(component, routerHolderProvider);
        // Wraps dependencies so that StoresRepositoryFactory pulls the MoreTabFactory through
        // get() instead of receiving it directly.
        MoreTabFactoryProvider moreTabFactoryProvider = new MoreTabFactoryProvider(dependencies);
        // StoresRepositoryFactory receives the router provider, the tab-factory provider and 0,
        // and this chain is built once per component.
        storesRepositoryProvider = soltatro.CachingProvider.cached(
                new StoresRepositoryFactory(routerProvider, moreTabFactoryProvider, 0));
    }

    @Override
    public final void injectAbout(about.AboutFragment fragment) {
        MoreDependencies deps = dependencies;
        Context context = deps.context();
        // Checked values go through ApiUtils.checkNotNull before they are assigned; imageLoader,
        // appVersion, remoteConfig, screenRouter and shareIntentFactory are assigned without a
        // check.
        ApiUtils.checkNotNull(context);
        fragment.context = context;
        // profileFormatter() builds a new formatter and a new ProfileRepository just for this
        // fragment.
        fragment.profileFormatter = profileFormatter();
        fragment.imageLoader = deps.imageLoader();
        events.EventLogger eventLogger = deps.eventLogger();
        ApiUtils.checkNotNull(eventLogger);
        fragment.eventLogger = eventLogger;
        settings.SettingsStore settingsStore = deps.settingsStore();
        ApiUtils.checkNotNull(settingsStore);
        fragment.settingsStore = settingsStore;
        ApiUtils.checkNotNull(deps.resourceProvider());
        fragment.appVersion = deps.appVersion();
        fragment.remoteConfig = deps.remoteConfig();
        fragment.screenRouter = deps.screenRouter();
        ApiUtils.checkNotNull(deps.resourceProvider());
        fragment.shareIntentFactory = deps.shareIntentFactory();
        ApiUtils.checkNotNull(deps.analytics());
        flags.FeatureFlags featureFlags = deps.featureFlags();
        ApiUtils.checkNotNull(featureFlags);
        fragment.featureFlags = featureFlags;
        device.DeviceInfo deviceInfo = deps.deviceInfo();
        ApiUtils.checkNotNull(deviceInfo);
        fragment.deviceInfo = deviceInfo;
    }

    @Override
    public final void injectMoreFragment(MoreFragment fragment) {
        // Calling getClass on a null reference throws NullPointerException, so these two calls
        // fail fast if stringResources or the fragment is null; they assign nothing.
        stringResources.getClass();
        fragment.getClass();
    }

    @Override
    public final app.more.screen.MoreViewModel moreViewModel() {
        MoreDependencies deps = dependencies;
        session.SessionManager sessionManager = deps.sessionManager();
        ApiUtils.checkNotNull(sessionManager);
        ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String> storable = deps.stringStorable();
        ApiUtils.checkNotNull(storable);
        network.api.ProfileApi profileApi = deps.profileApi();
        ApiUtils.checkNotNull(profileApi);
        threading.AppDispatchers dispatchers = deps.appDispatchers();
        ApiUtils.checkNotNull(dispatchers);
        D_2 parser = deps.jsonParser();
        ApiUtils.checkNotNull(parser);
        // Profile data path: the storable, ProfileApi, dispatchers and JSON parser feed
        // ProfileInfoRepository, which ProfileInteractor then wraps.
        ProfileInfoRepository profileInfoRepository =
                new ProfileInfoRepository(storable, profileApi, dispatchers, parser);
        app.domain.profile.ProfileInteractor profileInteractor =
                new app.domain.profile.ProfileInteractor(profileInfoRepository);
        // The three profileFormatter() calls in this method yield three independent formatters:
        // one goes directly to MoreInteractor, and one each goes to the banners and content
        // interactors.
        formatting.ProfileFormatter profileFormatter = profileFormatter();
        ContentsApi contentsApi = deps.contentsApi();
        ApiUtils.checkNotNull(contentsApi);
        // Banners and content each get their own ContentsRepository over a separately fetched
        // ContentsApi.
        contents.ContentsRepository contentsRepository = new contents.ContentsRepository(contentsApi);
        formatting.ProfileFormatter bannersFormatter = profileFormatter();
        banners.BannersInteractor bannersInteractor =
                new banners.BannersInteractor(contentsRepository, bannersFormatter);
        ContentsApi secondContentsApi = deps.contentsApi();
        ApiUtils.checkNotNull(secondContentsApi);
        contents.ContentsRepository secondContentsRepository = new contents.ContentsRepository(secondContentsApi);
        formatting.ProfileFormatter contentFormatter = profileFormatter();
        banners.ContentInteractor contentInteractor =
                new banners.ContentInteractor(secondContentsRepository, contentFormatter);
        // shareHelper and, further down, clock are passed on without a null check.
        sharing.ShareHelper shareHelper = deps.shareHelper();
        moredomain.MoreInteractor moreInteractor = new moredomain.MoreInteractor(
                profileInteractor, profileFormatter, bannersInteractor, contentInteractor, shareHelper);
        // The router comes from the shared router holder via RouterProvider.provideRouter and is
        // paired with the tab factory in EngravingRepository.
        routing.RouterHolder<routing.Router> routerHolder = routerHolderProvider.get();
        routing.Router router = RouterProvider.provideRouter(component, routerHolder);
        MoreTabFactory moreTabFactory = deps.moreTabFactory();
        EngravingRepository engravingRepository = new EngravingRepository(router, moreTabFactory);
        system.Clock clock = deps.clock();
        return new app.more.screen.MoreViewModel(sessionManager, moreInteractor, engravingRepository, clock);
    }

    @Override
    public final void injectMoreMenu(moremenu.MoreMenuFragment fragment) {
        // Both the navigator and the router are derived from routerHolderProvider, whose get() is
        // called twice here; NavigatorProvider and RouterProvider also each receive the app
        // component.
        routing.RouterHolder<routing.Router> routerHolder = routerHolderProvider.get();
        Component appComponent = component;
        fragment.navigator = navigators.NavigatorProvider.provideNavigator(appComponent, routerHolder);
        fragment.router = RouterProvider.provideRouter(appComponent, routerHolderProvider.get());
    }

    @Override
    public final void injectStores(app.screen3.StoresFragment fragment) {
        // Uses the same getClass null probes as injectMoreFragment; the only field set is a
        // SpacingDecoration, created new for each injection.
        stringResources.getClass();
        fragment.getClass();
        fragment.spacingDecoration = new decoration.SpacingDecoration();
    }

    @Override
    public final StoresViewModel storesViewModel() {
        MoreDependencies deps = dependencies;
        Context context = deps.context();
        ApiUtils.checkNotNull(context);
        // This is the only object in this method taken from a provider built in the constructor;
        // everything else is created on each call.
        stores.StoresRepository storesRepository = storesRepositoryProvider.get();
        threading.AppDispatchers dispatchers = deps.appDispatchers();
        ApiUtils.checkNotNull(dispatchers);
        network.api.StoresApi storesApi = deps.storesApi();
        ApiUtils.checkNotNull(storesApi);
        // context() is requested a second time for SystemServices, which, together with the
        // dispatchers and StoresApi, backs PickupRepository.
        Context servicesContext = deps.context();
        ApiUtils.checkNotNull(servicesContext);
        system.SystemServices systemServices = new system.SystemServices(servicesContext);
        app.core.pickup.PickupRepository pickupRepository =
                new app.core.pickup.PickupRepository(dispatchers, storesApi, systemServices);
        // There are two clock() calls: one goes directly to PickupPointsInteractor, and the other
        // goes into the GetWorkingDaysTextUseCase that the interactor also receives.
        system.Clock clock = deps.clock();
        system.Clock workingDaysClock = deps.clock();
        GetWorkingDaysTextUseCase getWorkingDaysText = new GetWorkingDaysTextUseCase(workingDaysClock);
        pickup2.PickupPointsInteractor pickupPointsInteractor =
                new pickup2.PickupPointsInteractor(pickupRepository, clock, getWorkingDaysText);
        // ContentInteractor is rebuilt here over its own ContentsRepository and
        // profileFormatter(), separate from the ones moreViewModel makes.
        ContentsApi contentsApi = deps.contentsApi();
        ApiUtils.checkNotNull(contentsApi);
        contents.ContentsRepository contentsRepository = new contents.ContentsRepository(contentsApi);
        formatting.ProfileFormatter profileFormatter = profileFormatter();
        banners.ContentInteractor contentInteractor =
                new banners.ContentInteractor(contentsRepository, profileFormatter);
        maps.MarkerFactory markerFactory = new maps.MarkerFactory();
        geo.DistanceCalculator distanceCalculator = new geo.DistanceCalculator();
        // resourceProvider() is fetched three times, once each for TextFormatter, LabelFormatter
        // and TimeFormatter; together with another profileFormatter() they form StoreItemMapper.
        resources.ResourceProvider resourceProvider = deps.resourceProvider();
        ApiUtils.checkNotNull(resourceProvider);
        formatting.TextFormatter textFormatter = new formatting.TextFormatter(resourceProvider);
        formatting.ProfileFormatter itemFormatter = profileFormatter();
        resources.ResourceProvider labelResources = deps.resourceProvider();
        ApiUtils.checkNotNull(labelResources);
        labels.LabelFormatter labelFormatter = new labels.LabelFormatter(labelResources);
        resources.ResourceProvider timeResources = deps.resourceProvider();
        ApiUtils.checkNotNull(timeResources);
        formatting.TimeFormatter timeFormatter = new formatting.TimeFormatter(timeResources);
        app.screen3.StoreItemMapper storeItemMapper =
                new app.screen3.StoreItemMapper(textFormatter, itemFormatter, labelFormatter, timeFormatter);
        // screenRouter, remoteConfig and rootScreenRouter reach the view model unchecked; of these
        // four values only deviceInfo is checked.
        screens.ScreenRouter screenRouter = deps.screenRouter();
        config.RemoteConfig remoteConfig = deps.remoteConfig();
        screens.ScreenRouter rootScreenRouter = deps.rootScreenRouter();
        device.DeviceInfo deviceInfo = deps.deviceInfo();
        ApiUtils.checkNotNull(deviceInfo);
        return new StoresViewModel(context, storesRepository, pickupPointsInteractor, contentInteractor,
                markerFactory, distanceCalculator, storeItemMapper, screenRouter, remoteConfig, rootScreenRouter,
                deviceInfo);
    }

    /**
     * Called from injectAbout, moreViewModel and storesViewModel. Every call creates a new
     * ProfileRepository over ProfileApi, OrdersApi and the dispatchers, plus a new formatter over
     * that repository and the ResourceProvider, so callers never share an instance.
     */
    public final formatting.ProfileFormatter profileFormatter() {
        MoreDependencies deps = dependencies;
        resources.ResourceProvider resourceProvider = deps.resourceProvider();
        ApiUtils.checkNotNull(resourceProvider);
        network.api.ProfileApi profileApi = deps.profileApi();
        ApiUtils.checkNotNull(profileApi);
        OrdersApi ordersApi = deps.ordersApi();
        ApiUtils.checkNotNull(ordersApi);
        threading.AppDispatchers dispatchers = deps.appDispatchers();
        ApiUtils.checkNotNull(dispatchers);
        ProfileRepository profileRepository = new ProfileRepository(profileApi, ordersApi, dispatchers);
        return new formatting.ProfileFormatter(resourceProvider, profileRepository);
    }

    /**
     * Supplies the {@link MoreTabFactory} from the feature dependencies.
     */
    public static final class MoreTabFactoryProvider implements soltatro.ValueProvider {
        public final MoreDependencies dependencies;

        public MoreTabFactoryProvider(MoreDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            // Returns whatever dependencies.moreTabFactory() gives at the moment of each get(),
            // holding nothing between calls.
            return dependencies.moreTabFactory();
        }
    }
}
