/*
 * Drives a store-finder screen: it loads the pickup stores for a city, builds filter chips with
 * counts and titles, and publishes Loading, Content or Error states through stateLiveData. Screen
 * actions arrive as StoresEvent values in handleAction. initData resolves the city, fetches stores
 * and cities, and then posts a fresh Content state. Filter and search events re-filter the cached
 * shops list through updateFilteredStores, and openMapOrList switches between list and map.
 * Handlers share the mutable fields city, shops, searchQuery, selectedLocation and cachedHtmlPage,
 * and most skip their state work unless the current state is Content. One-shot outputs go to
 * observers through the SingleLiveEvent fields.
 */
package app.screen3

import android.annotation.SuppressLint
import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import app.ui.view.startActivitySafely
import analytics2.CatalogCardCartAmountMoreLessEvent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import app.callcenter2.CallCenterNavigator
import app.callcenter3.getCallCenterArgs
import app.city.toCityInfo
import app.city.toCityState
import city.selection.CitySelectionLauncher
import app.dravifen.DraviFenNavArgs
import app.cityselection.CitySelectionResult
import content.usecase.GetContentDeliveryUseCase
import app.lifecycle.OwnerResolver
import app.pickup3.PickupDialogs
import actionhandler.CityReplaceEvents
import actionhandler.CitySelectionEvents
import actionhandler.EventSink
import actionhandler.EventSource
import location.CitySelection as CitySelectionData
import geo.GeoPoint
import feature.info.model.InfoNavArgs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.location.CityRepository
import app.di5.ApplicationComponentImpl as MoreComponent2
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.navigation6.Destination
import app.pickup4.BonusFilter
import app.pickup4.OrderPickupInfo
import pickupdetails.PickupDetailsArgs
import pickupdetails.PickupDetailsType
import pickupfilters.availableFilters
import pickupfilters.hasActiveLogistic
import pickupfilters.matches
import pickupfilters.matchesQuery
import pickupfilters.toGeoPoint
// left out (routing.StoresCoordinator with commands/execute/router.onMapReady declared nowhere; feature/more/coordinator/StoresCoordinator, out for good, holds a router and an InfoScreenView only): import routing.StoresCoordinator
import app.R
import ru.teldevex.petshop.network.models.location.CityInfo
import app.analytics.keys.ScreenName
import app.analytics.params.buildParams
import app.screen3.StoresState as StoresViewState
import app.ui.actions2.SearchCityType
import pickup2.GetPetshopStoresUseCase
import analytics2.AutoorderBottomsheetConfirmEvent
import analytics2.CatalogCategoryGoEvent
import analytics2.CatalogEvent
import analytics2.DeepLinkEvent
import analytics2.NavigationEvent
import analytics2.ProfileEvent
import analytics2.RegAuthCodeAnswerEvent
import analytics2.SettingsEvent
import analytics2.ShopsCityParams
import tracking.ShopsMapGoEvent
import tracking.ShopsSearchResultEvent
import utils.ConnectivityUtils

/**
 * The view model keeps a Context for string resources, connectivity and permission checks, and for
 * starting the directions activity, so the lint warning about holding one is suppressed.
 */
@SuppressLint("StaticFieldLeak")
class StoresViewModel(
    private val context: Context,
    // left out (routing.StoresCoordinator with commands/execute/router.onMapReady declared nowhere; feature/more/coordinator/StoresCoordinator, out for good, holds a router and an InfoScreenView only): private val coordinator: StoresCoordinator,
    private val cityRepository: GetPetshopStoresUseCase,
    internal val analytics: GetContentDeliveryUseCase,
    val callCenterNavigator: CallCenterNavigator,
    private val cartRouter: PickupDialogs,
    internal val dependencies: ScreenDependencies,
    @CitySelectionEvents private val citySelectionFlow: EventSource<CitySelectionResult>,
    private val citySelectionRouter: CitySelectionLauncher,
    @CityReplaceEvents internal val shopsFlow: EventSink<DraviFenNavArgs>,
    private val analyticsTracker: AnalyticsDispatcher
) : BaseTopBarViewModel<StoresViewState, StoresEvent>(StoresViewState.Loading) {

    /**
     * The last text from SearchInput. Null means no search: matching treats it as "", so every
     * store passes the query test.
     */
    private var searchQuery: String? = null
    /**
     * The internal field and the public htmlContent property are the same object under two names,
     * and the same holds for locationFlow and location.
     */
    internal val htmlContentFlow = SingleLiveEvent<InfoNavArgs>()
    val htmlContent: SingleLiveEvent<InfoNavArgs> = htmlContentFlow
    internal val locationFlow = SingleLiveEvent<GeoPoint>()
    val location: SingleLiveEvent<GeoPoint> = locationFlow
    /**
     * Posts 0 when a filter or search change alters the visible list, so the view can scroll back
     * to the top.
     */
    private val scrollResetFlow = SingleLiveEvent<Int>()
    val scrollReset: SingleLiveEvent<Int> = scrollResetFlow
    /**
     * Filled by the component resolved in init and returned as topBarState.
     */
    private val actionHolder = Dependencies()
    override val action: StoresEvent = StoresEvent.ShowFilters
    private val tab: ScreenName = ScreenName.Stores

    /**
     * The last map camera point, saved by SaveLastMapLocation. loadInitialLocation prefers it over
     * any lookup, so the map returns to where the user left it.
     */
    var selectedLocation: GeoPoint? = null
    /**
     * Assigned at the start of each load coroutine and read by analytics params and city
     * selection. It stays null until the first load has resolved a city.
     */
    var city: CityInfo? = null
    /**
     * The full, unfiltered store list for the current city. Filtering always starts from this
     * list, so clearing a filter brings back every store.
     */
    private var shops: List<OrderPickupInfo> = emptyList()
    /**
     * Holds only cities with hasOffices. It reaches the Content state only when the current city
     * has no stores.
     */
    private var cities: List<CityInfo> = emptyList()

    /**
     * Lets CallClick skip a fetch. It is cleared when a different city arrives through the city
     * selection flow.
     */
    internal var cachedHtmlPage: InfoNavArgs? = null

    /**
     * The latest load started by initData. It is cancelled before each new load, so an older,
     * slower load cannot overwrite the state of a newer city.
     */
    private var loadJob: Job? = null

    /**
     * initData(null) runs first, so the state becomes Loading before any event can arrive. The
     * component then fills actionHolder, and the map location is requested after that.
     */
    init {
        initData(null)
        (OwnerResolver.cache.resolve(
            { it is MoreComponent2 } // ComponentTypeFilter(1)
        ) as MoreComponent2).injectView(actionHolder)
        // If shops is still empty at this point, the offline and no-location fallbacks go straight
        // to moscowCenter.
        loadInitialLocation()

        // Reload only when another city was picked for the stores or catalog screen
        citySelectionFlow.subscribe()
            .filter { result ->
                result.city?.id != city?.id &&
                    (result.scenario is Destination.Stores || result.scenario is Destination.Catalog)
            }
            .map { result -> result.city?.toCityInfo() }
            .filterNotNull()
            .onEach { cityInfo ->
                cachedHtmlPage = null
                // The analytics params carry the id of the newly picked city, not the previous
                // one.
                val params = buildParams(ShopsCityParams(cityInfo.id))
                analyticsTracker.dispatch(DeepLinkEvent("more.shops.havnt.change", params))
                // This passes the picked city explicitly, so initData skips the stored location
                // lookup and cancels any load still running.
                initData(cityInfo)
            }
            .launchIn(viewModelScope)
        // Commands from the coordinator run until the view model scope is cancelled.
        // left out (routing.StoresCoordinator with commands/execute/router.onMapReady declared nowhere; feature/more/coordinator/StoresCoordinator, out for good, holds a router and an InfoScreenView only): coordinator.commands.asFlow()
        // left out (routing.StoresCoordinator with commands/execute/router.onMapReady declared nowhere; feature/more/coordinator/StoresCoordinator, out for good, holds a router and an InfoScreenView only):     .onEach { command -> coordinator.execute(command) }
        // left out (routing.StoresCoordinator with commands/execute/router.onMapReady declared nowhere; feature/more/coordinator/StoresCoordinator, out for good, holds a router and an InfoScreenView only):     .launchIn(viewModelScope)
    }

    override val topBarState: Dependencies
        get() = actionHolder
    override val category: ScreenName
        get() = tab

    /**
     * Passes false to the base handler, so this path never shows a toast. The screen is replaced
     * by an Error state that holds the throwable.
     */
    override fun handleError(error: Throwable, isShowToastIfError: Boolean) {
        super.handleError(error, false)
        stateLiveData.value = StoresViewState.Error(error)
    }

    /**
     * The base handler runs first for every event, and then the screen-specific branch below runs.
     */
    override fun handleAction(action: StoresEvent) {
        super.handleAction(action)
        when (action) {
            StoresEvent.MapReady -> Unit // left out (routing.StoresCoordinator with commands/execute/router.onMapReady declared nowhere; feature/more/coordinator/StoresCoordinator, out for good, holds a router and an InfoScreenView only): coordinator.router.onMapReady()
            // The base handler takes these (BackNavigable), the rest nothing here.
            StoresEvent.ScreenResumed, StoresEvent.BackPressed, StoresEvent.CloseClick -> Unit
            is StoresEvent.ShowFilters -> initData(city)
            // Does nothing unless the state is Content, because the current map flag comes from
            // it.
            StoresEvent.ShowStores -> openMapOrList()
            is StoresEvent.CallClick -> {
                // The event is dispatched before the cache check, so every click is counted even
                // when no fetch happens.
                analyticsTracker.dispatch(NavigationEvent("more.shops.havnt.how"))
                val cached = cachedHtmlPage
                if (cached != null) {
                    // The cached page gets the current city's shortName stamped onto a copy, so
                    // the cache itself stays unchanged.
                    htmlContentFlow.setValue(cached.copy(city = city?.shortName))
                } else {
                    // The handler calls the base handleError with a toast and bypasses this
                    // class's override, so a failed fetch leaves the Content state in place.
                    viewModelScope.launch(
                        CoroutineExceptionHandler { _, throwable -> super.handleError(throwable, true) }
                    ) {
                        FetchDeliveryContentJob(this@StoresViewModel).run()
                    }
                }
            }
            // Retry and the location permission result both start MoveToCurrentLocationJob in
            // viewModelScope.
            StoresEvent.RetryClick -> {
                viewModelScope.launch {
                    MoveToCurrentLocationJob(this@StoresViewModel).run()
                }
            }
            is StoresEvent.FilterClick -> {
                // The click is ignored unless the state is Content, because both the current
                // selection and the map flag are read from that state.
                val state = stateLiveData.value
                if (state is StoresViewState.Content) {
                    val isMapVisible = state.isMapVisible
                    val filterType = action.type
                    val cityId = city?.id
                    // ParamsBuilder.put takes the value first and the key second. A null city id
                    // is passed through as it is.
                    val params = ParamsBuilder().apply {
                        put(cityId, "shopsCityId")
                        putString("shopsCategoryId", filterType.name)
                    }
                    // The event name depends on the visible mode: list mode sends the list
                    // category event and map mode sends the map one.
                    val analyticsEvent: AnalyticsEvent = when {
                        !isMapVisible -> CatalogCategoryGoEvent(
                            name = "more.shops.list.category.take",
                            params = AnalyticsParams(params.values.toMap())
                        )

                        else -> ProfileEvent(
                            name = "more.shops.map.category.take",
                            params = AnalyticsParams(params.values.toMap())
                        )
                    }
                    analyticsTracker.dispatch(analyticsEvent)
                    // Worked examples: from [ALL], tapping CARRIER_X5 gives [ALL] - ALL + X5 =
                    // [X5], and tapping X5 again matches listOf(X5) and returns [ALL]. From [X5,
                    // WITH_GROOMING], tapping X5 gives [WITH_GROOMING]. Tapping ALL always resets
                    // to [ALL].
                    val newSelection = when (filterType) {
                        BonusFilter.ALL -> listOf(BonusFilter.ALL)
                        else -> when {
                            // Deselecting the only selected filter falls back to ALL
                            state.selectedFilters == listOf(filterType) -> listOf(BonusFilter.ALL)
                            // This removes one of several selected filters. The exact-list check
                            // above runs first, so the selection never becomes empty.
                            filterType in state.selectedFilters -> state.selectedFilters - filterType
                            else -> state.selectedFilters - BonusFilter.ALL + filterType
                        }
                    }

                    newSelection.let { updateFilteredStores(it) }
                }
            }
            StoresEvent.ClearSearch -> {
                loadInitialLocation()
                openMapOrList()
            }
            is StoresEvent.SearchInput -> {
                // The query is stored even when the state is not Content, so the next filtering
                // pass still uses it.
                searchQuery = action.text
                // The return leaves handleAction entirely when there is no content to filter.
                val state = (stateLiveData.value as? StoresViewState.Content) ?: return

                val selectedFilters = state.selectedFilters
                updateFilteredStores(selectedFilters)
            }
            is StoresEvent.InfoButtonClick -> {
                // Receives this view model, the pickup store and a CallCityCallback that wraps the
                // event's fragmentManager.
                getCallCenterArgs(
                    this,
                    dependencies.pickupStore,
                    CallCityCallback(this, action.fragmentManager)
                )
            }
            is StoresEvent.SelectCity -> initData(action.city)
            is StoresEvent.OpenCitySelection -> {
                // Opens city selection with Destination.Stores as the scenario. The result comes
                // back through citySelectionFlow, whose filter accepts that scenario.
                citySelectionRouter.show(
                    action.fragmentManager, SearchCityType.StoreCity,
                    city?.toCityState(true), Destination.Stores
                )
            }
            is StoresEvent.OpenPickupInfo -> {
                // Analytics are sent only in the Content state. The details sheet below opens
                // regardless of state.
                val state = stateLiveData.value as? StoresViewState.Content
                if (state != null) {
                    val cityId = city?.id

                    val params = ParamsBuilder().apply {
                        put(cityId, "shopsCityId")
                        put(action.pickupId, "shopId")
                    }
                    val analyticsEvent: AnalyticsEvent = when {
                        !state.isMapVisible ->
                            AutoorderBottomsheetConfirmEvent(
                                name = "more.shops.list.shop.take",
                                params = AnalyticsParams(params.values.toMap())
                            )

                        else -> RegAuthCodeAnswerEvent(
                            name = "more.shops.map.shop.take",
                            params = AnalyticsParams(params.values.toMap())
                        )
                    }
                    analyticsTracker.dispatch(analyticsEvent)
                }

                // Looks the store up in the full shops list, not the filtered one. If no id
                // matches, the details args receive a null pickup.
                val pickup = shops.firstOrNull { it.id == action.pickupId }
                // The copy passes vetLicense = false only to the details sheet. The entry held in
                // shops keeps its own value.
                cartRouter.openPickupDetails(
                    action.fragmentManager,
                    PickupDetailsArgs(pickup = pickup?.copy(vetLicense = false) /* isVetPharmacy */, type = PickupDetailsType.SHOP)
                )
            }
            is StoresEvent.LocationPermissionResult -> {
                viewModelScope.launch {
                    MoveToCurrentLocationJob(this@StoresViewModel).run()
                }
            }
            is StoresEvent.LocationClick -> {
                // This branch only sends analytics.
                val params = ParamsBuilder().apply {
                    put(city?.id, "shopsCityId")
                }
                analyticsTracker.dispatch(
                    CatalogEvent(
                        name = "more.shops.map.closeup.take",
                        params = AnalyticsParams(params.values.toMap())
                    )
                )
            }
            is StoresEvent.SaveLastMapLocation -> {
                // Only stored here, and read later by loadInitialLocation.
                selectedLocation = action.location
            }
            is StoresEvent.StoreRouteClick -> {
                // As the store sheet's "Построить маршрут" (PickupViewModel, PickupBottomSheet): the map app at the store's point.
                analyticsTracker.dispatch(CatalogCardCartAmountMoreLessEvent("more.shop.road.go"))
                // Opens directions only when both coordinates are present. The URI comes from a
                // formatted string resource, and FLAG_ACTIVITY_NEW_TASK is added because the
                // activity is started from a plain Context.
                val store = action.store.baseInfo
                if (store.lat != null && store.lng != null) {
                    context.startActivitySafely(Intent(Intent.ACTION_VIEW, context.getString(R.string.app_getDirectionsUriScheme,
                        store.lat.toString(), store.lng.toString()).toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }


    /**
     * Callers check for the Content state first, and the casts below rely on that. Each store must
     * pass matches on the given filters and matchesQuery on the current query.
     */
    private fun updateFilteredStores(newFilters: List<BonusFilter>) {
        val filteredShops = shops.filter { pickup ->
            pickup.matches(newFilters) && pickup.matchesQuery(searchQuery ?: "")
        }

        // A snapshot taken before the update, so the delayed check below can compare the old list
        // with the new one.
        val currentState = stateLiveData.value as StoresViewState.Content
        val state = stateLiveData.value as? StoresViewState.Content
        // The search-result event is sent only in map mode and reports how many stores are left
        // after filtering.
        if (state?.isMapVisible == true) {
            val cityId = city?.id

            val params = ParamsBuilder().apply {
                put(cityId, "shopsCityId")
                putString("inputString", searchQuery)
                put(filteredShops.size, "resultAmount")
            }
            analyticsTracker.dispatch(
                ShopsSearchResultEvent(
                    name = "more.shops.map.search.result",
                    params = AnalyticsParams(params.values.toMap())
                )
            )
        }
        // Copies the current Content, so map mode, the city and the chips are kept while only the
        // list and the selection change.
        stateLiveData.value =
            (stateLiveData.value as StoresViewState.Content).copy(filteredStores = filteredShops, selectedFilters = newFilters)
        // After 100 ms the scroll reset fires only if the list actually changed. For example,
        // typing a character that every shown store still matches gives an equal list, so no reset
        // is posted.
        viewModelScope.launch {
            delay(100)
            if (currentState.filteredStores != filteredShops) {
                scrollResetFlow.setValue(0)
            }
        }
    }

    /**
     * Sets Loading, cancels the previous load and starts a new one under the base
     * coroutineExceptionHandler.
     */
    fun initData(selectedCity: CityInfo?) {
        stateLiveData.value = StoresViewState.Loading
        loadJob?.cancel()
        loadJob = viewModelScope.launch(coroutineExceptionHandler) {
            // With no explicit city, the stored location's cityOrDefault is used.
            val cityInfo = selectedCity ?: dependencies.pickupStore.getLocation().cityOrDefault
            city = cityInfo
            // This is launched in viewModelScope, not as a child of loadJob, so cancelling the
            // load does not cancel it.
            viewModelScope.launch { CheckReplaceCityJob(this@StoresViewModel).run() }

            // When no city id is known, -1 is sent as the city id.
            shops = cityRepository.getStores(
                cityId = cityInfo?.id ?: -1,
                deliveryTypes = intArrayOf(1)
            )

            val citiesFromApi = dependencies.locationStore()
            cities = citiesFromApi.filter { it.hasOffices }

            // Collects the distinct filters offered by any store, drops PETSHOP, sorts them in
            // their natural order, and pairs each with a title and a count as a PickupFilter.
            val carriers = shops
                .flatMap { it.availableFilters() }
                .toSet()
                .filter { it != BonusFilter.PETSHOP }
                .sorted()
                .map { type ->
                    val count: Int = when (type) {
                        // Counts stores per type. For example, with carrier ids [1, 1, 2], ALL
                        // gives 3 and CARRIER_X5 gives 1. The grooming, vet cabinet and active
                        // logistic counts also require carrier id 1 and a flag equal to true, so a
                        // null flag does not count.
                        BonusFilter.ALL -> shops.count()
                        BonusFilter.PETSHOP -> shops.count { pickupItem -> pickupItem.carrier.id == 1 }
                        BonusFilter.CARRIER_X5 -> shops.count { pickupItem -> pickupItem.carrier.id == 2 }
                        BonusFilter.CARRIER_RETAILCRM -> shops.count { pickupItem -> pickupItem.carrier.id == 3 }
                        BonusFilter.CARRIER_DADATA -> shops.count { pickupItem -> pickupItem.carrier.id == 4 }
                        BonusFilter.CARRIER_POST -> shops.count { pickupItem -> pickupItem.carrier.id == 6 }
                        BonusFilter.WITH_GROOMING -> shops.count { pickupItem -> pickupItem.carrier.id == 1 && pickupItem.hasGrooming == true }
                        BonusFilter.WITH_VET_CABINET -> shops.count { pickupItem -> pickupItem.carrier.id == 1 && pickupItem.hasVetCabinet == true }
                        BonusFilter.PAYMENT_ON_SITE -> shops.count { pickupItem -> pickupItem.hasOnlinePay }
                        BonusFilter.ACTIVE_LOGISTIC -> shops.count { pickupItem -> pickupItem.carrier.id == 1 && pickupItem.hasActiveLogistic == true }
                    }
                    // Carrier types take the title of the first store with the matching carrier
                    // id. Feature types and ALL use string resources.
                    val title: String = when (type) {
                        BonusFilter.ALL -> context.getString(R.string.store_all)
                        BonusFilter.PETSHOP ->
                            shops.first { pickupItem -> pickupItem.carrier.id == 1 }.carrier.title

                        BonusFilter.CARRIER_X5 ->
                            shops.first { pickupItem -> pickupItem.carrier.id == 2 }.carrier.title

                        BonusFilter.CARRIER_RETAILCRM ->
                            shops.first { pickupItem -> pickupItem.carrier.id == 3 }.carrier.title

                        BonusFilter.CARRIER_DADATA ->
                            shops.first { pickupItem -> pickupItem.carrier.id == 4 }.carrier.title

                        BonusFilter.CARRIER_POST ->
                            shops.first { pickupItem -> pickupItem.carrier.id == 6 }.carrier.title

                        BonusFilter.WITH_GROOMING -> context.getString(R.string.pickup_grooming_no_footer)
                        BonusFilter.WITH_VET_CABINET -> context.getString(R.string.pickup_vet_cabinet_type_title)
                        BonusFilter.PAYMENT_ON_SITE -> context.getString(R.string.pickup_payment_on_site)
                        BonusFilter.ACTIVE_LOGISTIC -> context.getString(R.string.store_mvp_dpd_no_footer)
                    }
                    PickupFilter(type, title, count)
                }

            // True when the network is available or fine location permission is granted. It drives
            // isLocationButtonVisible.
            val hasInternet = ConnectivityUtils.isNetworkAvailable(context) ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Offers other cities only when the current city has no stores.
            val emptyCities = if (shops.isEmpty()) cities else emptyList()

            // city was assigned at the top of this coroutine, before any suspension point in this
            // block.
            val _city = city!!
            val citySelectionData = CitySelectionData(_city, null)
            // Each load resets the screen to the full list, list mode and [ALL], even when
            // triggered by ShowFilters. The search input is shown only when there are stores.
            stateLiveData.value = StoresViewState.Content(
                filteredStores = shops,
                isMapVisible = false,
                isLocationButtonVisible = hasInternet,
                selectedFilters = listOf(BonusFilter.ALL),
                storesTypes = carriers,
                cities = emptyCities,
                currentCityInfo = citySelectionData,
                isSearchInputVisible = shops.isNotEmpty()
            )
        }
    }

    /**
     * Picks the map start point in this order: the saved camera point; when offline, the first
     * store's point or moscowCenter; when online, the cityStore() result, then the first store's
     * point, then moscowCenter. The online branch posts asynchronously.
     */
    private fun loadInitialLocation() {
        val lastLocation = selectedLocation
        if (lastLocation != null) {
            locationFlow.setValue(lastLocation)
        } else if (!ConnectivityUtils.isNetworkAvailable(context)) {
            val defaultLat = shops.firstOrNull()
                ?.let { pickup -> pickup.toGeoPoint() } ?: CityRepository.MoscowCoordinates.moscowCenter
            locationFlow.setValue(defaultLat)
        } else {
            viewModelScope.launch {
                val currentLocation = dependencies.cityStore()
                locationFlow.setValue(
                    currentLocation ?: shops.firstOrNull()
                        ?.let { pickup -> pickup.toGeoPoint() }
                        ?: CityRepository.MoscowCoordinates.moscowCenter
                )
            }
        }
    }

    /**
     * Does nothing unless the state is Content. The event logged names the mode being opened:
     * map.go when leaving the list and list.go when leaving the map. The flag is then flipped.
     */
    private fun openMapOrList() {
        val state = stateLiveData.value as? StoresViewState.Content ?: return

        val cityId = city?.id
        val analyticsEvent: AnalyticsEvent = when {
            !state.isMapVisible -> {
                val params = ParamsBuilder().apply {
                    put(cityId, "shopsCityId")
                }
                ShopsMapGoEvent(
                    name = "more.shops.map.go",
                    params = AnalyticsParams(params.values.toMap())
                )
            }

            else -> {
                val params = ParamsBuilder().apply {
                    put(cityId, "shopsCityId")
                }
                SettingsEvent(
                    name = "more.shops.list.go",
                    params = AnalyticsParams(params.values.toMap())
                )
            }
        }
        analyticsTracker.dispatch(analyticsEvent)
        stateLiveData.value = state.copy(
            isMapVisible = !state.isMapVisible
        )
    }
}
