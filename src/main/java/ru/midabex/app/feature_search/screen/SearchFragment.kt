package ru.midabex.app.feature_search.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import app.zalbevan.ComposeActionWrapper
import app.base.fragment.BaseFragment
import app.base.viewmodel.BaseViewModel
import app.cart5.CartCoordinator
import app.cart5.CartFacade
import app.cart5.CartLocalStore
import app.cart5.CartRepositoryProvider
import app.cart5.CitySelectionViewModel
import app.cart5.DependencyProvider
import app.catalog2.CatalogModule
import app.catalog2.CatalogProvider
import app.context.ContextProvider
import app.device.ContextModuleProvider
import app.di.factories.ModuleFactory
import app.di.graph.ConfigGraphFactory
import app.di4.ServiceOrComponentProvider
import app.domain.profile.OrderFormItem
import app.domain.profile.ProfileProvider
import app.domain.profile.RouterProvider
import app.favorite.FavoriteProvider
import app.lifecycle.OwnerResolver
import app.payment.Payment
import app.placemark.PlacemarkProvider
import app.products.args.SearchQueryArgs
import app.search.bridge.AppComponent
import app.search.bridge.SearchComponent
import app.search.bridge.SearchScreenProvider
import app.ui.util.UiUtilProvider
import auth.login.DelegatingProvider
import bundle.BundleParcelables
import crashreport.cache.TypeKeyed
import feature.profile.domain.ProfileRepository
import purchase.PurchaseProvider
import search3.SearchRepositoryProvider
import search3.SearchSuggestionsProvider
import search4.CartItemPredicate
import search4.HandleSideEffects
import search4.SearchContent
import search4.SearchDependencies
import stateflow.collectState

class SearchFragment : BaseFragment(), TypeKeyed {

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
    private val args: SearchQueryArgs by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or wrong-typed "ARGUMENTS_KEY" entry fails fast with IllegalStateException
        // instead of yielding a null args value.
        BundleParcelables.getParcelable(requireArguments(), "ARGUMENTS_KEY", SearchQueryArgs::class.java)
            ?: throw IllegalStateException("No arguments ${SearchQueryArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so dependencies are in place before any base-class
        // attach logic can use them.
        OwnerResolver.inject(this)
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
        SearchContent(state.value, payment, vm::dispatchAction)
    }

    /**
     * Returns the same lazily created instance used in Content, so the base class and the UI never
     * see different ViewModels.
     */
    override fun getViewModel(): BaseViewModel = viewModel.value

    // Assembles the search screen's dependency graph on top of the app component.
    override fun compute(): Any {
        // The cast throws ClassCastException if the matched component is not an AppComponent;
        // every SearchComponent provider below wraps this one instance.
        val appComponent = OwnerResolver.find(CartItemPredicate()) as AppComponent
        val searchComponent = SearchComponent()
        val settingsProvider: SearchComponent.SettingsProvider = SearchComponent.SettingsProvider(appComponent)
        val sessionProvider: SearchComponent.SessionProvider = SearchComponent.SessionProvider(appComponent)
        val storageProvider: SearchComponent.StorageProvider = SearchComponent.StorageProvider(appComponent)
        val configProvider: SearchComponent.ConfigProvider = SearchComponent.ConfigProvider(appComponent)
        val routerProvider: SearchComponent.RouterProvider = SearchComponent.RouterProvider(appComponent)
        // Same CatalogProvider type as catalogBackendProvider below, but built from other inputs
        // with mode flag 1 rather than 0.
        val catalogProvider: CatalogProvider = CatalogProvider(storageProvider, configProvider, routerProvider, 1)
        val serviceProvider: ServiceOrComponentProvider = ServiceOrComponentProvider(sessionProvider, catalogProvider)
        val networkProvider: SearchComponent.NetworkProvider = SearchComponent.NetworkProvider(appComponent)
        val delegatingProvider = DelegatingProvider(networkProvider, routerProvider, 1)
        val analyticsProvider: SearchComponent.AnalyticsProvider = SearchComponent.AnalyticsProvider(appComponent)
        val orderFormItem = OrderFormItem(routerProvider, 0)
        val observableStoreProvider = SearchComponent.ObservableStoreProvider(appComponent)
        val moduleFactory = ModuleFactory(2, observableStoreProvider)
        val profileRouter = RouterProvider(orderFormItem, moduleFactory)
        val searchRepositoryProvider = SearchRepositoryProvider(delegatingProvider, analyticsProvider, profileRouter, serviceProvider)
        val cartLocalStore = CartLocalStore(analyticsProvider)
        val cache = SearchComponent.CacheProvider(appComponent)
        val api = SearchComponent.ApiProvider(appComponent)
        val configGraphFactory = ConfigGraphFactory(cache, api, routerProvider)
        val loggerProvider = SearchComponent.LoggerProvider(appComponent)
        val contextProvider = SearchComponent.ContextProvider(appComponent)
        val dependencyProvider = DependencyProvider(configGraphFactory, analyticsProvider, loggerProvider, contextProvider)
        val cartFacade = CartFacade(dependencyProvider)
        val contextModuleProvider = ContextModuleProvider(dependencyProvider, 1)
        val placemarkProvider = PlacemarkProvider(dependencyProvider, 2)
        val dispatcherProvider = SearchComponent.DispatcherProvider(appComponent)
        val profileRepository = ProfileRepository(dispatcherProvider, 1)
        val uiUtilProvider = UiUtilProvider(dispatcherProvider, 2)
        val schedulerProvider: SearchComponent.SchedulerProvider = SearchComponent.SchedulerProvider(appComponent)
        val preferencesProvider = SearchComponent.PreferencesProvider(appComponent)
        val favoriteProvider = FavoriteProvider(profileRepository, uiUtilProvider, serviceProvider, profileRouter, schedulerProvider, preferencesProvider)
        val resourcesProvider = SearchComponent.ResourcesProvider(appComponent)
        val purchaseProvider = PurchaseProvider(configGraphFactory, analyticsProvider, resourcesProvider, 1)
        val citySelectionViewModel = CitySelectionViewModel(configGraphFactory, analyticsProvider, resourcesProvider)
        val cartRepositoryProvider = CartRepositoryProvider(configGraphFactory, analyticsProvider, resourcesProvider)
        val cartCoordinator = CartCoordinator(purchaseProvider, citySelectionViewModel, cartRepositoryProvider)
        val databaseProvider = SearchComponent.DatabaseProvider(appComponent)
        val searchSuggestionsProvider = SearchSuggestionsProvider(delegatingProvider, 0)
        val profileProvider = ProfileProvider(delegatingProvider, 2)
        val catalogModule = CatalogModule(
            serviceProvider,
            searchRepositoryProvider,
            cartLocalStore,
            cartFacade,
            contextModuleProvider,
            placemarkProvider,
            favoriteProvider,
            cartCoordinator,
            databaseProvider,
            searchSuggestionsProvider,
            profileProvider,
            profileRouter
        )
        val httpClientProvider = SearchComponent.HttpClientProvider(appComponent)
        val urlProvider = SearchComponent.UrlProvider(appComponent)
        val clockProvider = SearchComponent.ClockProvider(appComponent)
        val executorProvider = SearchComponent.ExecutorProvider(appComponent)
        val catalogBackendProvider = CatalogProvider(urlProvider, clockProvider, executorProvider, 0)
        val reporterProvider = SearchComponent.ReporterProvider(appComponent)
        val searchDependencies = SearchDependencies(
            settingsProvider,
            catalogModule,
            httpClientProvider,
            catalogBackendProvider,
            reporterProvider
        )
        // The provider is wrapped through ContextProvider.cached and then assigned as the search
        // component's appComponent, replacing the outer one for this screen's graph.
        val component = ContextProvider.cached(SearchViewModelProvider(searchDependencies))
        searchComponent.appComponent = component
        return searchComponent
    }

    /**
     * Matches any component implementing SearchScreenProvider; toString gives the simple type name
     * for readable lookup output.
     */
    private class ComponentMatcher : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean {
            return component is SearchScreenProvider
        }

        override fun toString(): String {
            return SearchScreenProvider::class.java.simpleName
        }
    }
}
