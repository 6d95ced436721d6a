/*
 * Drives a screen that lists pickup points on a map or in a list, with filter chips and a text
 * search. Pickups are always re-read from the non-null entries of pickupRepository.queue. Setup
 * builds one chip per distinct filter type, with a count and a title, and subscribes two event
 * sources that show or hide loading. Filter taps and search input both go through filterPickups,
 * which combines the shared searchQuery with the chosen filters and writes the result into state.
 * Map centering is sent out through a one-shot event, chosen by loadInitialLocation from a saved
 * point, the device location or fallbacks.
 */
package ralvefen

import actionhandler.EventSource
import actionhandler.PickupRefresh
import actionhandler.SelectedPickup
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pickup.PickupArgs // args.PickupArgs
import app.dialog.BaseScreenViewModel
import app.callcenter3.getCallCenterArgs // callcenter.getCallCenterArgs
import app.location.CityRepository
import app.pickup3.PickupDialogs
import app.error.ErrorHandler
import geo.GeoPoint
import holders.CityRepositoryHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lists.withItem
import app.util.withoutItem as without // lists.without
import app.livedata.SingleLiveEvent
import app.di.inject.GetCurrentLocationUseCase
import app.di.inject.GetLocationInteractor
import app.callcenter2.CallCenterNavigator
import permissions.LocationPermissions
import app.pickup4.BonusFilter
import app.pickup4.OrderPickupInfo
import pickupfilters.availableFilters as filtersOf // the stores screen's filter rules
import pickupfilters.matches as matchesFilters
import pickupfilters.matchesQuery as matchesSearch
import pickupfilters.toGeoPoint
import pickupfilters.hasActiveLogistic
import ralvefen.RalveFenAction.*
import app.queue.ActionQueue
import order.updates.OrderPickupUpdateResult

/**
 * The lint suppression covers the appContext Context held as a property of this view model.
 */
@SuppressLint("StaticFieldLeak")
class RalveFenViewModel(
    errorHandler: ErrorHandler,
    private val locationSource: GetCurrentLocationUseCase,
    private val cityHolder: CityRepositoryHolder,
    private val cartUpdater: PickupDialogs,
    private val pickupSelector: GetLocationInteractor,
    private val settingsStore: CallCenterNavigator,
    private val appContext: Context,
    @SelectedPickup
    private val selectedPickupFlow: EventSource<OrderPickupUpdateResult>,
    @PickupRefresh
    private val refreshFlow: EventSource<Unit>,
    private val pickupRepository: ActionQueue,
) : BaseScreenViewModel<Any, RalveFenAction, RalveFenViewState>(
    initialState = RalveFenViewState(),
    exceptionHandler = errorHandler, // errorHandler
) {

    // ==================== Координаты карты ====================

    private val currentLocationEvent = SingleLiveEvent<GeoPoint>()
    /**
     * Exposes the same event instance, so observers receive the points sent by loadInitialLocation
     * and Dismiss.
     */
    val currentLocationLiveData: SingleLiveEvent<GeoPoint> = currentLocationEvent

    private val resultsScrollPositionEvent = SingleLiveEvent<Int>()
    /**
     * The only value this class sends here is 0, from filterPickups.
     */
    val resultsScrollPositionLiveData: SingleLiveEvent<Int> = resultsScrollPositionEvent

    /**
     * Set only by SaveLastMapLocation and read first by loadInitialLocation; this class never
     * resets it to null.
     */
    private var pendingLocation: GeoPoint? = null
    /**
     * A null query is passed as an empty string when filtering.
     */
    private var searchQuery: String? = null

    // ==================== Инициализация ====================

    init {
        // pendingLocation is still null at this point, so centering starts from the permission
        // check.
        loadInitialLocation()

        if (!LocationPermissions.isLocationEnabled(appContext) || !cityHolder.repository.isCityChosen())
            setState { copy(cityName = null) }

        // LinkedHashSet drops duplicate types but keeps first-seen order; pickups yielding [ALL,
        // X] and [ALL, Y] give [ALL, X, Y].
        val types = getPickups().flatMapTo(LinkedHashSet()) { it.filtersOf() }.toList()
        val filters = types.map { type ->
            // Количество пикапов и заголовок зависят от порядкового номера фильтра
            val pickups = getPickups()
            // The count depends on the enum position, not the constant; position 5 counts carrier
            // id 6, and any position above 9 throws.
            val count = when (type.ordinal) {
                0 -> pickups.size
                1 -> pickups.filter { it.carrier.id == 1 }.size
                2 -> pickups.filter { it.carrier.id == 2 }.size
                3 -> pickups.filter { it.carrier.id == 3 }.size
                4 -> pickups.filter { it.carrier.id == 4 }.size
                5 -> pickups.filter { it.carrier.id == 6 }.size
                // Positions 6..9 are app.pickup4.BonusFilter's (the stores screen's order): grooming, vet cabinet,
                // payment on site, active logistic; this version's were vet pharmacy, grooming, around the clock,
                // vet clinic, which OrderPickupInfo has not.
                6 -> pickups.filter { it.carrier.id == 1 && it.hasGrooming == true }.size
                7 -> pickups.filter { it.carrier.id == 1 && it.hasVetCabinet == true }.size
                8 -> pickups.filter { it.hasOnlinePay }.size
                9 -> pickups.filter { it.carrier.id == 1 && it.hasActiveLogistic == true }.size
                else -> throw NoWhenBranchMatchedException()
            }
            // Carrier chips take their title from the first pickup with that carrier id; the other
            // positions read string resources by fixed numeric id.
            val titlePickups = getPickups()
            val title = with(appContext) {
                when (type.ordinal) {
                    0 -> getString(2131821016)
                    1 -> titlePickups.first { it.carrier.id == 1 }.carrier.title
                    2 -> titlePickups.first { it.carrier.id == 2 }.carrier.title
                    3 -> titlePickups.first { it.carrier.id == 3 }.carrier.title
                    4 -> titlePickups.first { it.carrier.id == 4 }.carrier.title
                    5 -> titlePickups.first { it.carrier.id == 6 }.carrier.title
                    6 -> getString(2131821304)
                    7 -> getString(2131821294)
                    8 -> getString(2131821298)
                    9 -> getString(2131821303)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            PickupFilter(
                count = count,
                title = title,
                type = type,
            )
        }

        // The first list shown is every pickup, unfiltered and unsearched.
        setState { copy(filteredPickups = getPickups(), pickupsTypes = filters) } // pickups, pickupFilters

        // An update without pickupInfo shows loading and one with it hides loading; collection
        // stops when viewModelScope is cancelled.
        selectedPickupFlow.subscribe().onEach {
            if (it.pickupInfo == null)
                showLoading()
            else
                hideLoading()
        }.launchIn(viewModelScope)

        // Refresh only shows loading; it is hidden again by a later selected-pickup update that
        // carries pickupInfo.
        refreshFlow.subscribe().onEach {
            showLoading()
        }.launchIn(viewModelScope)
    }

    // ==================== Actions ====================

    override fun handleAction(action: RalveFenAction) {
        // The base class handles the action before the screen-specific branch below runs.
        super.handleAction(action)
        when (action) {
            ToggleSearchMode -> toggleSearchMode()

            // Refresh needs no work in this class.
            Refresh -> Unit

            CloseButtonClicked -> closeScreen()

            // Asks for the device location again; a null result leaves the map where it is.
            Dismiss ->
                viewModelScope.launch {
                    locationSource()?.let {
                        currentLocationEvent.value = it
                    }
                }

            // Re-centers the map first, then flips between map and list.
            Back -> {
                loadInitialLocation()
                toggleSearchMode()
            }

            is OpenPickupInfo -> {
                // An id with no matching pickup passes null into the dialog arguments.
                val pickup = getPickups().firstOrNull { it.id == action.pickupId }
                val pickupArgs = PickupArgs(orderPickupInfo = pickup) // pickup
                cartUpdater.showPickupDialog(action.fragmentManager, pickupArgs)
                // The base class's mutableFlag is reset after the dialog is requested.
                mutableFlag.value = false
            }

            is HelpButtonClick -> {
                // mended (app.callcenter3's getCallCenterArgs hands the city's CallCityArgs; saveCallCenterCustom(cityId) +
                // showCallCenterDialog(fm) = CallCenterNavigator.show(fm, args), as the city selection's help does)
                getCallCenterArgs(this, pickupSelector) { callCityArgs -> // getCallCenterArgs(pickupSelector) { cityId: Int ->
                    settingsStore.show(action.fragmentManager, callCityArgs) // settingsStore.saveCallCenterCustom(cityId); cartUpdater.showCallCenterDialog(action.fragmentManager)
                }
                mutableFlag.value = false
            }

            is FilterClick -> {
                val tappedFilter = action.type

                // Tapping ALL, or the only selected filter, resets to [ALL]; tapping a selected
                // filter removes it; any other tap drops ALL and adds the tapped one. From [ALL],
                // tapping X gives [X], then Y gives [X, Y], then X gives [Y], then Y gives [ALL].
                val newFilters = if (tappedFilter == BonusFilter.ALL || currentState.selectedFilters == listOf(tappedFilter))
                    listOf(BonusFilter.ALL)
                else if (currentState.selectedFilters.contains(tappedFilter))
                    currentState.selectedFilters.without(tappedFilter)
                else
                    currentState.selectedFilters.without(BonusFilter.ALL).withItem(tappedFilter)

                // Filtering runs only when the computed list is non-null.
                newFilters?.filterPickups()
            }

            is SearchInput -> {
                // The stored query is used with the filters already selected, and it stays in
                // place for later filter taps.
                searchQuery = action.text
                currentState.selectedFilters.filterPickups()
            }

            is SaveLastMapLocation -> pendingLocation = action.location
        }
    }

    // ==================== Фильтрация ====================

    /**
     * Применяет фильтры и поисковый запрос к списку пикапов.
     */
    private fun List<BonusFilter>.filterPickups() {
        // A snapshot taken before the state changes, so the old and new lists can be compared
        // below.
        val oldList = currentState.filteredPickups

        // A pickup is kept only if it passes both the filter list and the query.
        val freshFilter = getPickups().filter { pickup ->
            pickup.matchesFilters(this) && pickup.matchesSearch(searchQuery ?: "")
        }

        setState {
            copy(
                selectedFilters = this@filterPickups, // bonusFilters
                filteredPickups = freshFilter, // pickups
            )
        }

        // Если список изменился, после короткой паузы сбрасываем прокрутку к началу
        viewModelScope.launch {
            // Each call starts its own coroutine, which waits 100 ms before the check.
            delay(100)
            // The lists are compared by equality, so scrolling is reset to the top only when the
            // shown content really changes.
            if (oldList != freshFilter)
                resultsScrollPositionEvent.value = 0
        }
    }

    /**
     * This reads the queue anew on every call, so setup and each filter pass see its current
     * contents.
     */
    private fun getPickups(): List<OrderPickupInfo> = pickupRepository.queue.filterNotNull()

    // ==================== Вспомогательные функции ====================

    /**
     * Определяет старт поиска.
     * Приоритет: последняя сохранённая позиция → текущее местоположение → первый пикап → дефолтный центр
     */
    private fun loadInitialLocation() {
        // A saved point is sent at once, with no location lookup.
        pendingLocation?.let {
            currentLocationEvent.value = it
            return
        }

        if (!LocationPermissions.isLocationEnabled(appContext)) {
            // With location disabled, the first pickup's point is used, or the fixed city center
            // if there are no pickups.
            val firstLocation = getPickups().firstOrNull()?.toGeoPoint() ?: CityRepository.MoscowCoordinates.moscowCenter
            currentLocationEvent.value = firstLocation
            return
        }

        // The lookup runs in a coroutine, so the point is sent later; a null device location falls
        // back the same way as above.
        viewModelScope.launch {
            val deviceLocation = locationSource()
            currentLocationEvent.value = deviceLocation
                ?: getPickups().firstOrNull()?.toGeoPoint()
                ?: CityRepository.MoscowCoordinates.moscowCenter
        }
    }

    /**
     * Both ToggleSearchMode and Back flip isMapVisible through this.
     */
    private fun toggleSearchMode() = setState { copy(isMapVisible = !isMapVisible) } // isLoading

}
