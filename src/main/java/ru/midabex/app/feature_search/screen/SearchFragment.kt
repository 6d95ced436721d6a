package ru.midabex.app.feature_search.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import app.zalbevan.ComposeActionWrapper
import base.BaseScreenFragment as BaseFragment
import app.base.viewmodel.BaseViewModel
// left out: import app.cart5.CartCoordinator (declared nowhere; the search graph below)
// left out: import app.cart5.CartFacade (declared nowhere; the search graph below)
// left out: import app.cart5.CartLocalStore (declared nowhere; the search graph below)
// left out: import app.cart5.CartRepositoryProvider (declared nowhere; the search graph below)
// left out: import app.cart5.CitySelectionViewModel (declared nowhere: city.selection.CitySelectionViewModel is the city sheet's view model; the search graph below)
// left out: import app.cart5.DependencyProvider (declared nowhere; the search graph below)
// left out: import app.catalog2.CatalogModule (declared nowhere; the search graph below)
// left out: import app.catalog2.CatalogProvider (declared nowhere; the search graph below)
// left out: import app.context.ContextProvider (declared nowhere; the search graph below)
import app.device.ContextModuleProvider
// left out: import app.di.factories.ModuleFactory (listed: needs the obfuscated z7.b_2; the search graph below)
import app.di.graph.ConfigGraphFactory
import app.di4.ServiceOrComponentProvider
// left out: import app.domain.profile.OrderFormItem (declared nowhere; the search graph below)
// left out: import app.domain.profile.ProfileProvider (declared nowhere; the search graph below)
import app.domain.profile.RouterProvider
// left out: import app.favorite.FavoriteProvider (declared nowhere; the search graph below)
import app.lifecycle.OwnerResolver
import androidx.compose.ui.focus.FocusRequester as Payment
// left out: import app.placemark.PlacemarkProvider (declared nowhere; the search graph below)
import app.products.args.SearchQueryArgs
// left out: import app.search.bridge.AppComponent (out for good: app/search/bridge/AppComponent.kt, the search graph below's)
// left out: import app.search.bridge.SearchComponent (out for good: the search graph below, another version of the root's SearchScreenProvider block)
import app.search.bridge.SearchScreenProvider
// left out: import app.ui.util.UiUtilProvider (declared nowhere; the search graph below)
// left out: import auth.login.DelegatingProvider (out for good: another version's merged Dagger provider; the search graph below)
import androidx.core.os.BundleCompat as BundleParcelables
import crashreport.cache.TypeKeyed
// left out: import feature.profile.domain.ProfileRepository (declared nowhere; the search graph below)
// left out: import purchase.PurchaseProvider (declared nowhere; the search graph below)
// left out: import search3.SearchRepositoryProvider (declared nowhere; the search graph below)
// left out: import search3.SearchSuggestionsProvider (declared nowhere; the search graph below)
// left out: import search4.CartItemPredicate (out for good: the lookup of the search graph below)
import search4.HandleSideEffects
import search4.SearchContent
// left out: import search4.SearchDependencies (declared nowhere; the search graph below)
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
        // left out: the search graph stands twice: SearchComponent (its providers) and CartItemPredicate are out for
        // good, the root's SearchScreenProvider (its search block) is the built copy; app.search.bridge.AppComponent is
        // out for good too; CatalogProvider, DelegatingProvider, ModuleFactory, SearchRepositoryProvider, CartLocalStore,
        // DependencyProvider, CartFacade, PlacemarkProvider, ProfileRepository, UiUtilProvider, FavoriteProvider,
        // PurchaseProvider, CitySelectionViewModel, CartRepositoryProvider, CartCoordinator, SearchSuggestionsProvider,
        // ProfileProvider, OrderFormItem, CatalogModule, SearchDependencies, SearchViewModelProvider, ContextProvider
        // (of their imports) are declared nowhere or listed; the built ContextModuleProvider, ConfigGraphFactory,
        // ServiceOrComponentProvider, RouterProvider take their inputs from those.
        // The cast throws ClassCastException if the matched component is not an AppComponent;
        // every SearchComponent provider below wraps this one instance.
        // left out: val appComponent = OwnerResolver.find(CartItemPredicate()) as AppComponent
        // left out: val searchComponent = SearchComponent()
        // left out: val settingsProvider: SearchComponent.SettingsProvider = SearchComponent.SettingsProvider(appComponent)
        // left out: val sessionProvider: SearchComponent.SessionProvider = SearchComponent.SessionProvider(appComponent)
        // left out: val storageProvider: SearchComponent.StorageProvider = SearchComponent.StorageProvider(appComponent)
        // left out: val configProvider: SearchComponent.ConfigProvider = SearchComponent.ConfigProvider(appComponent)
        // left out: val routerProvider: SearchComponent.RouterProvider = SearchComponent.RouterProvider(appComponent)
        // Same CatalogProvider type as catalogBackendProvider below, but built from other inputs
        // with mode flag 1 rather than 0.
        // left out: val catalogProvider: CatalogProvider = CatalogProvider(storageProvider, configProvider, routerProvider, 1)
        // left out: val serviceProvider: ServiceOrComponentProvider = ServiceOrComponentProvider(sessionProvider, catalogProvider)
        // left out: val networkProvider: SearchComponent.NetworkProvider = SearchComponent.NetworkProvider(appComponent)
        // left out: val delegatingProvider = DelegatingProvider(networkProvider, routerProvider, 1)
        // left out: val analyticsProvider: SearchComponent.AnalyticsProvider = SearchComponent.AnalyticsProvider(appComponent)
        // left out: val orderFormItem = OrderFormItem(routerProvider, 0)
        // left out: val observableStoreProvider = SearchComponent.ObservableStoreProvider(appComponent)
        // left out: val moduleFactory = ModuleFactory(2, observableStoreProvider)
        // left out: val profileRouter = RouterProvider(orderFormItem, moduleFactory)
        // left out: val searchRepositoryProvider = SearchRepositoryProvider(delegatingProvider, analyticsProvider, profileRouter, serviceProvider)
        // left out: val cartLocalStore = CartLocalStore(analyticsProvider)
        // left out: val cache = SearchComponent.CacheProvider(appComponent)
        // left out: val api = SearchComponent.ApiProvider(appComponent)
        // left out: val configGraphFactory = ConfigGraphFactory(cache, api, routerProvider)
        // left out: val loggerProvider = SearchComponent.LoggerProvider(appComponent)
        // left out: val contextProvider = SearchComponent.ContextProvider(appComponent)
        // left out: val dependencyProvider = DependencyProvider(configGraphFactory, analyticsProvider, loggerProvider, contextProvider)
        // left out: val cartFacade = CartFacade(dependencyProvider)
        // left out: val contextModuleProvider = ContextModuleProvider(dependencyProvider, 1)
        // left out: val placemarkProvider = PlacemarkProvider(dependencyProvider, 2)
        // left out: val dispatcherProvider = SearchComponent.DispatcherProvider(appComponent)
        // left out: val profileRepository = ProfileRepository(dispatcherProvider, 1)
        // left out: val uiUtilProvider = UiUtilProvider(dispatcherProvider, 2)
        // left out: val schedulerProvider: SearchComponent.SchedulerProvider = SearchComponent.SchedulerProvider(appComponent)
        // left out: val preferencesProvider = SearchComponent.PreferencesProvider(appComponent)
        // left out: val favoriteProvider = FavoriteProvider(profileRepository, uiUtilProvider, serviceProvider, profileRouter, schedulerProvider, preferencesProvider)
        // left out: val resourcesProvider = SearchComponent.ResourcesProvider(appComponent)
        // left out: val purchaseProvider = PurchaseProvider(configGraphFactory, analyticsProvider, resourcesProvider, 1)
        // left out: val citySelectionViewModel = CitySelectionViewModel(configGraphFactory, analyticsProvider, resourcesProvider)
        // left out: val cartRepositoryProvider = CartRepositoryProvider(configGraphFactory, analyticsProvider, resourcesProvider)
        // left out: val cartCoordinator = CartCoordinator(purchaseProvider, citySelectionViewModel, cartRepositoryProvider)
        // left out: val databaseProvider = SearchComponent.DatabaseProvider(appComponent)
        // left out: val searchSuggestionsProvider = SearchSuggestionsProvider(delegatingProvider, 0)
        // left out: val profileProvider = ProfileProvider(delegatingProvider, 2)
        // left out: val catalogModule = CatalogModule(
            // left out: serviceProvider,
            // left out: searchRepositoryProvider,
            // left out: cartLocalStore,
            // left out: cartFacade,
            // left out: contextModuleProvider,
            // left out: placemarkProvider,
            // left out: favoriteProvider,
            // left out: cartCoordinator,
            // left out: databaseProvider,
            // left out: searchSuggestionsProvider,
            // left out: profileProvider,
            // left out: profileRouter
        // left out: )
        // left out: val httpClientProvider = SearchComponent.HttpClientProvider(appComponent)
        // left out: val urlProvider = SearchComponent.UrlProvider(appComponent)
        // left out: val clockProvider = SearchComponent.ClockProvider(appComponent)
        // left out: val executorProvider = SearchComponent.ExecutorProvider(appComponent)
        // left out: val catalogBackendProvider = CatalogProvider(urlProvider, clockProvider, executorProvider, 0)
        // left out: val reporterProvider = SearchComponent.ReporterProvider(appComponent)
        // left out: val searchDependencies = SearchDependencies(
            // left out: settingsProvider,
            // left out: catalogModule,
            // left out: httpClientProvider,
            // left out: catalogBackendProvider,
            // left out: reporterProvider
        // left out: )
        // The provider is wrapped through ContextProvider.cached and then assigned as the search
        // component's appComponent, replacing the outer one for this screen's graph.
        // left out: val component = ContextProvider.cached(SearchViewModelProvider(searchDependencies))
        // left out: searchComponent.appComponent = component
        // left out: return searchComponent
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
