package app.screen3

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import app.callcenter2.CallCenterNavigator
import callsupport.getCallCenterArgs
import citymapping.toCityInfo
import citymapping.toCityState
import city.selection.CitySelectionLauncher
import app.dravifen.DraviFenNavArgs
import app.cityselection.CitySelectionResult
import addtocart.ComponentTypeFilter
import content.usecase.GetContentDeliveryUseCase
import app.lifecycle.OwnerResolver
import app.pickup3.PickupDialogs
import events.CityReplaceEvents
import events.CitySelectionEvents
import actionhandler.EventSink
import actionhandler.EventSource
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionData
import geo.GeoPoint
import feature.info.model.InfoNavArgs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.location.CityRepository
import app.more2.MoreComponent2
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.navigation6.Destination
import app.pickup4.BonusFilter
import app.pickup4.OrderPickupInfo
import pickupdetails.PickupDetailsArgs
import pickupdetails.PickupDetailsType
import pickupfilters.availableFilters
import pickupfilters.matches
import pickupfilters.matchesQuery
import pickupfilters.toGeoPoint
import routing.StoresCoordinator
import ru.teldevex.petshop.feature_more.R
import ru.teldevex.petshop.network.models.location.CityInfo
import app.analytics.keys.ScreenName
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

@SuppressLint("StaticFieldLeak")
class StoresViewModel(
    private val context: Context,
    private val coordinator: StoresCoordinator,
    private val cityRepository: GetPetshopStoresUseCase,
    private val analytics: GetContentDeliveryUseCase,
    private val resourceProvider: CallCenterNavigator,
    private val cartRouter: PickupDialogs,
    private val dependencies: ScreenDependencies,
    @CitySelectionEvents private val citySelectionFlow: EventSource<CitySelectionResult>,
    private val citySelectionRouter: CitySelectionLauncher,
    @CityReplaceEvents private val shopsFlow: EventSink<DraviFenNavArgs>,
    private val analyticsTracker: AnalyticsDispatcher
) : BaseTopBarViewModel<StoresViewState, StoresEvent>(StoresViewState.Loading) {

    private var searchQuery: String? = null
    private val htmlContentFlow = SingleLiveEvent<InfoNavArgs>()
    val htmlContent: SingleLiveEvent<InfoNavArgs> = htmlContentFlow
    private val locationFlow = SingleLiveEvent<GeoPoint>()
    val location: SingleLiveEvent<GeoPoint> = locationFlow
    private val scrollResetFlow = SingleLiveEvent<Int>()
    val scrollReset: SingleLiveEvent<Int> = scrollResetFlow
    private val actionHolder = Dependencies()
    override val action: StoresEvent = StoresEvent.ShowFilters
    private val tab: ScreenName = ScreenName.Stores

    var selectedLocation: GeoPoint? = null
    var city: CityInfo? = null
    private var shops: List<OrderPickupInfo> = emptyList()
    private var cities: List<CityInfo> = emptyList()

    private var cachedHtmlPage: InfoNavArgs? = null

    init {
        initData(null)
        (OwnerResolver.cache.resolve(
            ComponentTypeFilter(1)
        ) as MoreComponent2).injectView(actionHolder)
        loadInitialLocation()

        // Reload only when another city was picked for the stores or catalog screen
        citySelectionFlow.subscribe()
            .filter { result ->
                result.city?.id != city?.id &&
                    (result.scenario is Destination.StoresDestination || result.scenario is Destination.CatalogDestination)
            }
            .map { result -> result.city?.toCityInfo() }
            .filterNotNull()
            .onEach { cityInfo ->
                cachedHtmlPage = null
                val params = t9.G_2.b(ShopsCityParams(cityInfo.id))
                analyticsTracker.dispatch(DeepLinkEvent("more.shops.havnt.change", params))
                initData(cityInfo)
            }
            .launchIn(viewModelScope)
        // Commands from the coordinator run until the view model scope is cancelled.
        coordinator.commands.asFlow()
            .onEach { command -> coordinator.execute(command) }
            .launchIn(viewModelScope)
    }

    override val topBarState: Dependencies
        get() = actionHolder
    override val category: ScreenName
        get() = tab

    /**
     * The base handler is always called with the toast disabled, because the Error state shown
     * next is the feedback to the user.
     */
    override fun handleError(error: Throwable, isShowToastIfError: Boolean) {
        super.handleError(error, false)
        stateLiveData.value = StoresViewState.Error(error)
    }

    override fun handleAction(action: StoresEvent) {
        super.handleAction(action)
        when (action) {
            StoresEvent.MapReady -> coordinator.router.onMapReady()
            is StoresEvent.ShowFilters -> initData(city)
            StoresEvent.ShowStores -> openMapOrList()
            is StoresEvent.CallClick -> {
                analyticsTracker.dispatch(NavigationEvent("more.shops.havnt.how"))
                // The info page is loaded once and reused; only the title is refreshed from the
                // current city on each tap. A failed load reports through the base handler with a
                // toast, and nothing is cached.
                val cached = cachedHtmlPage
                if (cached != null) {
                    htmlContentFlow.setValue(cached.copy(title = city?.shortName))
                } else {
                    viewModelScope.launch(
                        CoroutineExceptionHandler { _, throwable -> super.handleError(throwable, true) }
                    ) {
                        val page = analytics.loadContent()
                        cachedHtmlPage = page
                        htmlContentFlow.setValue(page.copy(title = city?.shortName))
                    }
                }
            }
            StoresEvent.RetryClick -> {
                viewModelScope.launch {
                    dependencies.currentLocation.fetch()?.let { locationFlow.setValue(it) }
                }
            }
            is StoresEvent.FilterClick -> {
                val state = stateLiveData.value
                if (state is StoresViewState.Content) {
                    val isMapVisible = state.isMapVisible
                    val filterType = action.type
                    val cityId = city?.id
                    val params = ParamsBuilder().apply {
                        put(cityId, "shopsCityId")
                        putString("shopsCategoryId", filterType.name)
                    }
                    // The list and map views report the same category tap under different event
                    // keys, chosen by the state before the tap.
                    val analyticsEvent: AnalyticsEvent = when {
                        !isMapVisible -> CatalogCategoryGoEvent(
                            eventKey = "more.shops.list.category.take",
                            params = AnalyticsParams(params.values.toMap())
                        )

                        else -> ProfileEvent(
                            eventKey = "more.shops.map.category.take",
                            params = AnalyticsParams(params.values.toMap())
                        )
                    }
                    analyticsTracker.dispatch(analyticsEvent)
                    // Picking ALL clears every other filter. Picking a specific filter drops ALL
                    // and adds it, and removing the last specific filter restores ALL, so the
                    // selection is never empty. For example, [ALL] with GROOMING becomes
                    // [GROOMING], and [GROOMING] with GROOMING again becomes [ALL].
                    val newSelection = when (filterType) {
                        BonusFilter.ALL -> listOf(BonusFilter.ALL)
                        else -> when {
                            // Deselecting the only selected filter falls back to ALL
                            state.selectedFilters == listOf(filterType) -> listOf(BonusFilter.ALL)
                            filterType in state.selectedFilters -> state.selectedFilters - filterType
                            else -> state.selectedFilters - BonusFilter.ALL + filterType
                        }
                    }

                    newSelection.let { updateFilteredStores(it) }
                }
            }
            // Clearing the search does not reset the filtered list; it only recenters the map and
            // toggles between map and list.
            StoresEvent.ClearSearch -> {
                loadInitialLocation()
                openMapOrList()
            }
            is StoresEvent.SearchInput -> {
                searchQuery = action.text
                val state = (stateLiveData.value as? StoresViewState.Content) ?: return

                val selectedFilters = state.selectedFilters
                updateFilteredStores(selectedFilters)
            }
            is StoresEvent.InfoButtonClick -> {
                getCallCenterArgs(
                    this,
                    dependencies.pickupStore,
                    CitySelectionViewModel(this, 0, action.fragmentManager)
                )
            }
            is StoresEvent.SelectCity -> initData(action.city)
            is StoresEvent.OpenCitySelection -> {
                citySelectionRouter.show(
                    action.fragmentManager, SearchCityType.StoresCity,
                    city?.toCityState(true), Destination.StoresDestination
                )
            }
            is StoresEvent.OpenPickupInfo -> {
                // Analytics for the tap is sent only when the state is Content, but details open
                // in any state.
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
                                eventKey = "more.shops.list.shop.take",
                                params = AnalyticsParams(params.values.toMap())
                            )

                        else -> RegAuthCodeAnswerEvent(
                            eventKey = "more.shops.map.shop.take",
                            params = AnalyticsParams(params.values.toMap())
                        )
                    }
                    analyticsTracker.dispatch(analyticsEvent)
                }

                // Details open even when the id is not in the loaded list; a null pickup is passed
                // in that case. Vet pharmacy is always cleared for this screen.
                val pickup = shops.firstOrNull { it.id == action.pickupId }
                cartRouter.openPickupDetails(
                    action.fragmentManager,
                    PickupDetailsArgs(pickup = pickup?.copy(isVetPharmacy = false), type = PickupDetailsType.SHOP)
                )
            }
            is StoresEvent.LocationPermissionResult -> {
                viewModelScope.launch {
                    dependencies.currentLocation.fetch()?.let { locationFlow.setValue(it) }
                }
            }
            is StoresEvent.LocationClick -> {
                val params = ParamsBuilder().apply {
                    put(city?.id, "shopsCityId")
                }
                analyticsTracker.dispatch(
                    CatalogEvent(
                        eventKey = "more.shops.map.closeup.take",
                        params = AnalyticsParams(params.values.toMap())
                    )
                )
            }
            is StoresEvent.SaveLastMapLocation -> {
                selectedLocation = action.location
            }
        }
    }


    private fun updateFilteredStores(newFilters: List<BonusFilter>) {
        val filteredShops = shops.filter { pickup ->
            pickup.matches(newFilters) && pickup.matchesQuery(searchQuery ?: "")
        }

        // Hard cast: callers must only invoke this while the state is Content, otherwise it
        // throws. The search handler returns early and the filter handler checks the state first.
        val currentState = stateLiveData.value as StoresViewState.Content
        val state = stateLiveData.value as? StoresViewState.Content
        if (state?.isMapVisible == true) {
            val cityId = city?.id

            val params = ParamsBuilder().apply {
                put(cityId, "shopsCityId")
                putString("inputString", searchQuery)
                put(filteredShops.size, "resultAmount")
            }
            analyticsTracker.dispatch(
                ShopsSearchResultEvent(
                    eventKey = "more.shops.map.search.result",
                    params = AnalyticsParams(params.values.toMap())
                )
            )
        }
        stateLiveData.value =
            (stateLiveData.value as StoresViewState.Content).copy(filteredStores = filteredShops, selectedFilters = newFilters)
        viewModelScope.launch {
            delay(100)
            // Compared against the list captured before the update, after a 100 ms delay, so the
            // list scroll resets to the top only when the visible stores really changed.
            if (currentState.filteredStores != filteredShops) {
                scrollResetFlow.setValue(0)
            }
        }
    }

    fun initData(selectedCity: CityInfo?) {
        // Loading replaces any current Content, so filter, search and pickup taps that need
        // Content are ignored until this load finishes.
        stateLiveData.value = StoresViewState.Loading
        viewModelScope.launch(errorHandler) {
            // A null argument means the city currently selected in the pickup store is used.
            // ShowFilters passes the last loaded city, so it refreshes that same city.
            val cityInfo = selectedCity ?: dependencies.pickupStore.currentSelection().city
            city = cityInfo

            shops = cityRepository.getStores(
                cityId = cityInfo?.id ?: -1,
                deliveryTypes = intArrayOf(1)
            )

            val citiesFromApi = dependencies.locationStore.getCities()
            // Only cities that have offices are kept for the empty-state list.
            cities = citiesFromApi.filter { it.hasOffices }

            // Builds one chip per filter type offered by at least one shop, deduplicated and in
            // enum order, each with the number of shops it matches and a label.
            val carriers = shops
                .flatMap { it.availableFilters() }
                .toSet()
                .filter { it != BonusFilter.PETSHOP }
                .sorted()
                .map { type ->
                    val count: Int = when (type) {
                        BonusFilter.ALL -> shops.count()
                        BonusFilter.PETSHOP -> shops.count { pickupItem -> pickupItem.carrier.id == 1 }
                        BonusFilter.CARRIER_X5 -> shops.count { pickupItem -> pickupItem.carrier.id == 2 }
                        BonusFilter.CARRIER_RETAILCRM -> shops.count { pickupItem -> pickupItem.carrier.id == 3 }
                        BonusFilter.CARRIER_DADATA -> shops.count { pickupItem -> pickupItem.carrier.id == 4 }
                        BonusFilter.CARRIER_POST -> shops.count { pickupItem -> pickupItem.carrier.id == 6 }
                        // Grooming, vet cabinet and active logistics are counted only for carrier
                        // id 1 shops, so a shop of another carrier with the flag set is not
                        // counted.
                        BonusFilter.WITH_GROOMING -> shops.count { pickupItem -> pickupItem.carrier.id == 1 && pickupItem.hasGrooming == true }
                        BonusFilter.WITH_VET_CABINET -> shops.count { pickupItem -> pickupItem.carrier.id == 1 && pickupItem.hasVetCabinet == true }
                        BonusFilter.PAYMENT_ON_SITE -> shops.count { pickupItem -> pickupItem.hasOnlinePay }
                        BonusFilter.ACTIVE_LOGISTIC -> shops.count { pickupItem -> pickupItem.carrier.id == 1 && pickupItem.hasActiveLogistic == true }
                    }
                    val title: String = when (type) {
                        BonusFilter.ALL -> context.getString(R.string.store_all)
                        // first() throws when no shop has this carrier id. It holds only because
                        // this type came from availableFilters() of these same shops; keep the id
                        // here in step with the one in the count above.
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
                    StoresFilterRow(count, title, type)
                }

            // Counted as available when the network is up, or when the location source reports
            // location access as allowed.
            val hasInternet = ConnectivityUtils.isNetworkAvailable(context) ||
                (dependencies.cityRepository.source as CityRepository).isLocationAllowed()
            // The city list is shown only when the chosen city has no stores.
            val emptyCities = if (shops.isEmpty()) cities else emptyList()

            // Reached only after city was assigned above; the non-null assertion throws if both
            // the argument and the current pickup selection have no city, and the error handler
            // then moves the screen to Error.
            val _city = city!!
            val citySelectionData = CitySelectionData(_city, null)
            stateLiveData.value = StoresViewState.Content(
                filteredStores = shops,
                isMapVisible = false,
                hasInternet = hasInternet,
                selectedFilters = listOf(BonusFilter.ALL),
                filters = carriers,
                shopsList = emptyCities,
                cityData = citySelectionData,
                isStoresAvailable = shops.isNotEmpty()
            )
        }
    }

    private fun loadInitialLocation() {
        // The saved map position comes first. Offline, the first store is used, then the Moscow
        // point. Online, the device location is fetched first, with the same fallbacks. The init
        // call runs before any stores are loaded, so its fallback is the Moscow point unless a
        // device location arrives.
        val lastLocation = selectedLocation
        if (lastLocation != null) {
            locationFlow.setValue(lastLocation)
        } else if (!ConnectivityUtils.isNetworkAvailable(context)) {
            val defaultLat = shops.firstOrNull()
                ?.let { pickup -> pickup.toGeoPoint() } ?: CityRepository.MoscowCoordinates.point
            locationFlow.setValue(defaultLat)
        } else {
            viewModelScope.launch {
                val currentLocation = dependencies.currentLocation.fetch()
                locationFlow.setValue(
                    currentLocation ?: shops.firstOrNull()
                        ?.let { pickup -> pickup.toGeoPoint() }
                        ?: CityRepository.MoscowCoordinates.point
                )
            }
        }
    }

    private fun openMapOrList() {
        val state = stateLiveData.value as? StoresViewState.Content ?: return

        val cityId = city?.id
        // The event reflects the view being opened: when the list is visible, tapping opens the
        // map.
        val analyticsEvent: AnalyticsEvent = when {
            !state.isMapVisible -> {
                val params = ParamsBuilder().apply {
                    put(cityId, "shopsCityId")
                }
                ShopsMapGoEvent(
                    eventKey = "more.shops.map.go",
                    params = AnalyticsParams(params.values.toMap())
                )
            }

            else -> {
                val params = ParamsBuilder().apply {
                    put(cityId, "shopsCityId")
                }
                SettingsEvent(
                    eventKey = "more.shops.list.go",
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
