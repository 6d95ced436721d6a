package ru.midabex.app.feature_search.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import app.zalbevan.ComposeActionWrapper
import base.BaseScreenFragment as BaseFragment
import app.base.viewmodel.BaseViewModel
// P9 pending: import app.cart5.CartCoordinator (declared nowhere; the search graph below)
// P9 pending: import app.cart5.CartFacade (declared nowhere; the search graph below)
// P9 pending: import app.cart5.CartLocalStore (declared nowhere; the search graph below)
// P9 pending: import app.cart5.CartRepositoryProvider (declared nowhere; the search graph below)
// P9 pending: import app.cart5.CitySelectionViewModel (declared nowhere: city.selection.CitySelectionViewModel is the city sheet's view model; the search graph below)
// P9 pending: import app.cart5.DependencyProvider (declared nowhere; the search graph below)
// P9 pending: import app.catalog2.CatalogModule (declared nowhere; the search graph below)
// P9 pending: import app.catalog2.CatalogProvider (declared nowhere; the search graph below)
// P9 pending: import app.context.ContextProvider (declared nowhere; the search graph below)
import app.device.ContextModuleProvider
// P9 pending: import app.di.factories.ModuleFactory (listed: needs the obfuscated z7.b_2; the search graph below)
import app.di.graph.ConfigGraphFactory
import app.di4.ServiceOrComponentProvider
// P9 pending: import app.domain.profile.OrderFormItem (declared nowhere; the search graph below)
// P9 pending: import app.domain.profile.ProfileProvider (declared nowhere; the search graph below)
import app.domain.profile.RouterProvider
// P9 pending: import app.favorite.FavoriteProvider (declared nowhere; the search graph below)
import app.lifecycle.OwnerResolver
import androidx.compose.ui.focus.FocusRequester as Payment
// P9 pending: import app.placemark.PlacemarkProvider (declared nowhere; the search graph below)
import app.products.args.SearchQueryArgs
// P9 pending: import app.search.bridge.AppComponent (out for good: app/search/bridge/AppComponent.kt, the search graph below's)
// P9 pending: import app.search.bridge.SearchComponent (out for good: the search graph below, another version of the root's SearchScreenProvider block)
import app.search.bridge.SearchScreenProvider
// P9 pending: import app.ui.util.UiUtilProvider (declared nowhere; the search graph below)
// P9 pending: import auth.login.DelegatingProvider (out for good: another version's merged Dagger provider; the search graph below)
import androidx.core.os.BundleCompat as BundleParcelables
import crashreport.cache.TypeKeyed
// P9 pending: import feature.profile.domain.ProfileRepository (declared nowhere; the search graph below)
// P9 pending: import purchase.PurchaseProvider (declared nowhere; the search graph below)
// P9 pending: import search3.SearchRepositoryProvider (declared nowhere; the search graph below)
// P9 pending: import search3.SearchSuggestionsProvider (declared nowhere; the search graph below)
// P9 pending: import search4.CartItemPredicate (out for good: the lookup of the search graph below)
import search4.HandleSideEffects
import search4.SearchContent
// P9 pending: import search4.SearchDependencies (declared nowhere; the search graph below)
import stateflow.collectState

class SearchFragment : BaseFragment(), TypeKeyed<Any> {

    private val factoryWrapper = ComposeActionWrapper(1, this)
    /**
     * The ViewModel lives in this fragment's own viewModelStore, so it survives configuration
     * changes and is shared by every read of viewModel.value.
     */
    private val viewModel: ViewModelLazy<SearchViewModel> = ViewModelLazy(
        viewModelClass = SearchViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { ViewModelFactory(factoryWrapper) }
    )

    /**
     * Read lazily on first access, because the arguments bundle is only available once the
     * fragment exists. NONE mode skips locking, so access is expected from the main thread only.
     */
    @JvmField
    val args: Lazy<SearchQueryArgs> = lazy(LazyThreadSafetyMode.NONE) {
        // A missing or wrong-typed "ARGUMENTS_KEY" entry fails fast with IllegalStateException
        // instead of yielding a null args value.
        BundleParcelables.getParcelable(requireArguments(), "ARGUMENTS_KEY", SearchQueryArgs::class.java)
            ?: throw IllegalStateException("No arguments ${SearchQueryArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so dependencies are in place before any base-class
        // attach logic can use them.
        OwnerResolver.resolve(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        // State is collected through the ViewModel's stateFlow, so each emission recomposes
        // Content with the latest value.
        val state = collectState(viewModel.value.stateFlow)
        val vm = viewModel.value

        // remember keeps one Payment instance across recompositions, so side-effect handling and
        // content share the same object.
        val payment: Payment = remember { Payment() }

        // Side effects are handled before the content is drawn and consume the ViewModel's effect
        // channel alongside the shared Payment.
        HandleSideEffects(vm.effectChannel, payment)
        SearchContent(state.value, payment, vm::handleAction)
    }

    /**
     * Returns the same lazily created instance used in Content, so the base class and the UI never
     * see different ViewModels.
     */
    override fun provideViewModel(): BaseViewModel<*, *, *, *> = viewModel.value

    // Assembles the search screen's dependency graph on top of the app component.
    override fun compute(): Any {
        // P9 pending: the search graph stands twice: SearchComponent (its providers) and CartItemPredicate are out for
        // good, the root's SearchScreenProvider (its search block) is the built copy; app.search.bridge.AppComponent is
        // out for good too; CatalogProvider, DelegatingProvider, ModuleFactory, SearchRepositoryProvider, CartLocalStore,
        // DependencyProvider, CartFacade, PlacemarkProvider, ProfileRepository, UiUtilProvider, FavoriteProvider,
        // PurchaseProvider, CitySelectionViewModel, CartRepositoryProvider, CartCoordinator, SearchSuggestionsProvider,
        // ProfileProvider, OrderFormItem, CatalogModule, SearchDependencies, SearchViewModelProvider, ContextProvider
        // (of their imports) are declared nowhere or listed; the built ContextModuleProvider, ConfigGraphFactory,
        // ServiceOrComponentProvider, RouterProvider take their inputs from those.
        // The cast throws ClassCastException if the matched component is not an AppComponent;
        // every SearchComponent provider below wraps this one instance.
        // P9 pending: val appComponent = OwnerResolver.find(CartItemPredicate()) as AppComponent
        // P9 pending: val searchComponent = SearchComponent()
        // P9 pending: val settingsProvider: SearchComponent.SettingsProvider = SearchComponent.SettingsProvider(appComponent)
        // P9 pending: val sessionProvider: SearchComponent.SessionProvider = SearchComponent.SessionProvider(appComponent)
        // P9 pending: val storageProvider: SearchComponent.StorageProvider = SearchComponent.StorageProvider(appComponent)
        // P9 pending: val configProvider: SearchComponent.ConfigProvider = SearchComponent.ConfigProvider(appComponent)
        // P9 pending: val routerProvider: SearchComponent.RouterProvider = SearchComponent.RouterProvider(appComponent)
        // Same CatalogProvider type as catalogBackendProvider below, but built from other inputs
        // with mode flag 1 rather than 0.
        // P9 pending: val catalogProvider: CatalogProvider = CatalogProvider(storageProvider, configProvider, routerProvider, 1)
        // P9 pending: val serviceProvider: ServiceOrComponentProvider = ServiceOrComponentProvider(sessionProvider, catalogProvider)
        // P9 pending: val networkProvider: SearchComponent.NetworkProvider = SearchComponent.NetworkProvider(appComponent)
        // P9 pending: val delegatingProvider = DelegatingProvider(networkProvider, routerProvider, 1)
        // P9 pending: val analyticsProvider: SearchComponent.AnalyticsProvider = SearchComponent.AnalyticsProvider(appComponent)
        // P9 pending: val orderFormItem = OrderFormItem(routerProvider, 0)
        // P9 pending: val observableStoreProvider = SearchComponent.ObservableStoreProvider(appComponent)
        // P9 pending: val moduleFactory = ModuleFactory(2, observableStoreProvider)
        // P9 pending: val profileRouter = RouterProvider(orderFormItem, moduleFactory)
        // P9 pending: val searchRepositoryProvider = SearchRepositoryProvider(delegatingProvider, analyticsProvider, profileRouter, serviceProvider)
        // P9 pending: val cartLocalStore = CartLocalStore(analyticsProvider)
        // P9 pending: val cache = SearchComponent.CacheProvider(appComponent)
        // P9 pending: val api = SearchComponent.ApiProvider(appComponent)
        // P9 pending: val configGraphFactory = ConfigGraphFactory(cache, api, routerProvider)
        // P9 pending: val loggerProvider = SearchComponent.LoggerProvider(appComponent)
        // P9 pending: val contextProvider = SearchComponent.ContextProvider(appComponent)
        // P9 pending: val dependencyProvider = DependencyProvider(configGraphFactory, analyticsProvider, loggerProvider, contextProvider)
        // P9 pending: val cartFacade = CartFacade(dependencyProvider)
        // P9 pending: val contextModuleProvider = ContextModuleProvider(dependencyProvider, 1)
        // P9 pending: val placemarkProvider = PlacemarkProvider(dependencyProvider, 2)
        // P9 pending: val dispatcherProvider = SearchComponent.DispatcherProvider(appComponent)
        // P9 pending: val profileRepository = ProfileRepository(dispatcherProvider, 1)
        // P9 pending: val uiUtilProvider = UiUtilProvider(dispatcherProvider, 2)
        // P9 pending: val schedulerProvider: SearchComponent.SchedulerProvider = SearchComponent.SchedulerProvider(appComponent)
        // P9 pending: val preferencesProvider = SearchComponent.PreferencesProvider(appComponent)
        // P9 pending: val favoriteProvider = FavoriteProvider(profileRepository, uiUtilProvider, serviceProvider, profileRouter, schedulerProvider, preferencesProvider)
        // P9 pending: val resourcesProvider = SearchComponent.ResourcesProvider(appComponent)
        // P9 pending: val purchaseProvider = PurchaseProvider(configGraphFactory, analyticsProvider, resourcesProvider, 1)
        // P9 pending: val citySelectionViewModel = CitySelectionViewModel(configGraphFactory, analyticsProvider, resourcesProvider)
        // P9 pending: val cartRepositoryProvider = CartRepositoryProvider(configGraphFactory, analyticsProvider, resourcesProvider)
        // P9 pending: val cartCoordinator = CartCoordinator(purchaseProvider, citySelectionViewModel, cartRepositoryProvider)
        // P9 pending: val databaseProvider = SearchComponent.DatabaseProvider(appComponent)
        // P9 pending: val searchSuggestionsProvider = SearchSuggestionsProvider(delegatingProvider, 0)
        // P9 pending: val profileProvider = ProfileProvider(delegatingProvider, 2)
        // P9 pending: val catalogModule = CatalogModule(
            // P9 pending: serviceProvider,
            // P9 pending: searchRepositoryProvider,
            // P9 pending: cartLocalStore,
            // P9 pending: cartFacade,
            // P9 pending: contextModuleProvider,
            // P9 pending: placemarkProvider,
            // P9 pending: favoriteProvider,
            // P9 pending: cartCoordinator,
            // P9 pending: databaseProvider,
            // P9 pending: searchSuggestionsProvider,
            // P9 pending: profileProvider,
            // P9 pending: profileRouter
        // P9 pending: )
        // P9 pending: val httpClientProvider = SearchComponent.HttpClientProvider(appComponent)
        // P9 pending: val urlProvider = SearchComponent.UrlProvider(appComponent)
        // P9 pending: val clockProvider = SearchComponent.ClockProvider(appComponent)
        // P9 pending: val executorProvider = SearchComponent.ExecutorProvider(appComponent)
        // P9 pending: val catalogBackendProvider = CatalogProvider(urlProvider, clockProvider, executorProvider, 0)
        // P9 pending: val reporterProvider = SearchComponent.ReporterProvider(appComponent)
        // P9 pending: val searchDependencies = SearchDependencies(
            // P9 pending: settingsProvider,
            // P9 pending: catalogModule,
            // P9 pending: httpClientProvider,
            // P9 pending: catalogBackendProvider,
            // P9 pending: reporterProvider
        // P9 pending: )
        // The provider is wrapped through ContextProvider.cached and then assigned as the search
        // component's appComponent, replacing the outer one for this screen's graph.
        // P9 pending: val component = ContextProvider.cached(SearchViewModelProvider(searchDependencies))
        // P9 pending: searchComponent.appComponent = component
        // P9 pending: return searchComponent
        return OwnerResolver.find(ComponentMatcher())
    }

    /**
     * Matches any component implementing SearchScreenProvider; toString gives the simple type name
     * for readable lookup output.
     */
    class ComponentMatcher : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean {
            return component is SearchScreenProvider
        }

        override fun toString(): String {
            return SearchScreenProvider::class.java.simpleName
        }
    }
}
