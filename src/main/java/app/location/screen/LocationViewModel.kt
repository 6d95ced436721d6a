/*
 * Backs a location picker sheet. On creation it loads the current location and, for authorized
 * users, the profile addresses, then publishes a Content state holding the city, the addresses and
 * a warning flag. Events arrive through handleAction, which changes the selection in that state,
 * opens address editing through the dialog coordinator, or emits navigation and Dismiss effects.
 * Saving reads the selected address from the state snapshot taken at click time and either posts
 * it as the express address or updates the profile city, then posts a success message and
 * dismisses. The selection, city and save handlers do nothing while the state is still Loading.
 */
package app.location.screen

import androidx.lifecycle.viewModelScope
import analytics2.AddressEvent
import analytics2.AutoorderBottomsheetConfirmEvent
import analytics2.CatalogEvent
import analytics2.OrdersEvent
import app.R
import app.base.viewmodel.BaseViewModel
import app.presenter.BottomSheetHeaderType
import app.city.toCityState
import app.solviren.contract.AddressListEvent
import app.solviren.contract.AddressListEvent.OnAddAddressClick
import app.solviren.contract.AddressListEvent.OnAddressClick
import app.solviren.contract.AddressListEvent.OnCancelClick
import app.solviren.contract.AddressListEvent.OnCityClick
import app.solviren.contract.AddressListEvent.OnEditAddressClick
import app.solviren.contract.AddressListEvent.OnSaveButtonClick
import app.solviren.contract.AddressListEvent.OnSwipeDown
import app.solviren.contract.SolviRenAction
import app.solviren.contract.SolviRenState
import city.selection.CitySelectionNavArgs
import app.navigation10.DialogCoordinator
import errors.ErrorType
import app.nav.args.EditAddressNavArgs
import app.nav.args.LocationNavArgs
import app.navigation6.Destination
import app.navigation6.Parent
import app.placemark.ContextStringProvider
import app.profile.address.AddressSelectionDependencies
import app.profile.address.CitySelectionCallbacks
import app.screen.ScreenDependencies
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.teldevex.petshop.network.models.error.ServerException

/**
 * The state starts as Loading. When args.city is present it overrides the detected city and turns
 * off preselecting the express address.
 */
class LocationViewModel(
    private val args: LocationNavArgs,
    dependencies: ScreenDependencies,
    private val locationDepsManager: AddressSelectionDependencies,
    private val locationActions: CitySelectionCallbacks,
    private val dialogCoordinator: DialogCoordinator,
    private val resources: ContextStringProvider,
) : BaseViewModel<LocationNavArgs, AddressListEvent, SolviRenState, SolviRenAction>(
    SolviRenState.Loading,
    dependencies
) {
    interface Factory {
        fun create(args: LocationNavArgs): LocationViewModel
    }

    /**
     * Holds the most recent event handed to handleAction and is exposed through getPendingAction.
     * It stays null until the first event.
     */
    private var lastAction: AddressListEvent? = null
    override fun getPendingAction(): AddressListEvent? = lastAction

    init {
        // Loading starts on construction, so the state leaves Loading only after this fetch
        // completes.
        fetchAddresses()
    }

    private fun fetchAddresses() {
        // launchCatching reports address errors through onError. Its nullable result is read with
        // orEmpty, so a missing result gives an empty address list and the screen still reaches
        // Content. The warning flag is set whenever the location has an express address.
        launchTracked(
            viewModelScope,
            block = {
                val location = async {
                    // The location is requested concurrently and awaited in several places below.
                    // The deferred value is computed once and shared.
                    locationDepsManager.getLocationInteractor.getLocation()
                }
                val cityInfo = args.city ?: location.await().cityOrDefault
                val addressesListDef = launchCatching(
                    scope = this,
                    onError = { dependencies.exceptionHandler.showError(it) },
                ) {
                    // Unauthorized users get an empty list without calling the addresses use case.
                    // An address is marked selected only when no city was passed in and its id
                    // matches the location's express address. The stable sort then moves selected
                    // entries to the front: [A, B(selected), C] becomes [B, A, C], because !true
                    // is false and sorts before true.
                    val authorized = locationDepsManager.isUserAuthorizedInteractor.isUserAuthorized()
                    (if (!authorized) emptyList() else locationDepsManager.getProfileAddressesUseCase()).let { addresses ->
                        addresses
                            .map { address ->
                                address.copy(isSelected = args.city == null && location.await().expressAddress?.id == address.id)
                            }
                            // selected address goes first
                            .sortedWith { s1, s2 -> compareValues(!s1.isSelected, !s2.isSelected) }
                    }
                }
                val addresses = addressesListDef.await().orEmpty()
                val isWarningVisible = location.await().expressAddress != null

                setCurrentState(
                    SolviRenState.Content(
                        city = cityInfo,
                        addresses = addresses,
                        isWarningVisible = isWarningVisible,
                        isLoading = false,
                    )
                )
            }
        )
    }

    override fun handleAction(action: AddressListEvent) {
        // Each event is recorded first, so getPendingAction reflects it even when a branch below
        // returns early.
        lastAction = action
        when (action) {
            OnSwipeDown -> {
                // Swipe-down only clears the express manager. It neither dismisses the sheet nor
                // changes the state.
                locationDepsManager.expressManager.clear()
            }

            OnAddAddressClick -> {
                dependencies.analytics.log(AddressEvent("city.add.address.take"))
                viewModelScope.launch {
                    // Guests are shown a ServerException with WRONG_REFRESH_TOKEN instead of the
                    // editor. The return@launch skips both opening the dialog and dismissing.
                    if (!locationDepsManager.isUserAuthorizedInteractor.isUserAuthorized()) {
                        return@launch dependencies.exceptionHandler.showError(
                            ServerException(
                                ErrorType.WRONG_REFRESH_TOKEN
                            )
                        )
                    }
                    // The editor opens with LocationParent as its parent, and only then does this
                    // sheet dismiss itself.
                    dialogCoordinator.open(EditAddressNavArgs(parent = Parent.LocationParent))
                    sendEffect(SolviRenAction.Dismiss)

                }
            }

            is OnAddressClick -> {
                // Selection is single-choice and keeps the order. For example, clicking C in
                // [B(selected), A, C] leaves only C selected.
                val st = currentState as? SolviRenState.Content ?: return
                setCurrentState(
                    state = st.copy(
                        addresses = st.addresses.map { addr -> addr.copy(isSelected = addr.id == action.address.id) },
                    )
                )
            }

            is OnEditAddressClick -> {
                viewModelScope.launch {
                    dialogCoordinator.open(
                        EditAddressNavArgs(
                            oldAddress = action.address,
                            parent = Parent.LocationParent,
                        )
                    )
                    sendEffect(SolviRenAction.Dismiss)
                }
            }

            OnCityClick -> {
                // The city-selection effect is seeded from the city in Content and is sent before
                // Dismiss.
                val st = currentState as? SolviRenState.Content ?: return
                sendEffect(
                    SolviRenAction.ToCitySelectionBottomSheet(
                        CitySelectionNavArgs(
                            st.city.toCityState(true),
                            BottomSheetHeaderType.CLOSE,
                            true,
                            null,
                            Destination.Catalog,
                        )
                    )
                )
                sendEffect(SolviRenAction.Dismiss)
            }

            OnCancelClick -> {
                dependencies.analytics.log(CatalogEvent("city.add.address.cancel.take"))
                // Cancel clears the express manager like swipe-down does, but it also logs the
                // event and dismisses.
                locationDepsManager.expressManager.clear()
                sendEffect(SolviRenAction.Dismiss)
            }

            OnSaveButtonClick -> {

                dependencies.analytics.log(OrdersEvent("city.add.address.save.take"))

                val st = currentState as? SolviRenState.Content ?: return
                // The isLoading check stops a new save while the state still shows one in
                // progress.
                if (st.isLoading) return
                // Both outcomes restore from the snapshot st taken at click time. Success resets
                // only isLoading, while onError also clears every selection before showing the
                // error.
                launchTracked(
                    viewModelScope,
                    block = {
                        val address = st.addresses.find { it.isSelected }
                        when {
                            address == null -> {
                                // With nothing selected, only a city passed in the args is saved.
                                // If args.city is also null, no update call is made, yet the flow
                                // still logs success and dismisses.
                                args.city?.let { city ->
                                    setCurrentState(st.copy(isLoading = true))
                                    locationDepsManager.updateProfileCityUseCase.updateProfileCity(city)
                                    locationActions.mainSuccessAction.post(
                                        resources.getString(
                                            R.string.user_city_update_success
                                        )
                                    )
                                }
                            }

                            else -> {
                                setCurrentState(st.copy(isLoading = true))
                                // The selected address is posted by its id as the express address.
                                locationDepsManager.postExpressAddressUseCase(address.id)
                                locationActions.mainSuccessAction.post(
                                    resources.getString(
                                        R.string.user_address_update_success
                                    )
                                )
                            }
                        }

                        setCurrentState(st.copy(isLoading = false))
                        dependencies.analytics.log(AutoorderBottomsheetConfirmEvent("city.add.address.success"))
                        sendEffect(SolviRenAction.Dismiss)
                    },
                    onError = {
                        setCurrentState(
                            st.copy(
                                isLoading = false,
                                addresses = st.addresses.map { addr -> addr.copy(isSelected = false) }
                            )
                        )
                        dependencies.exceptionHandler.showError(it)
                    }
                )
            }
        }
    }

    override suspend fun awaitAuthRecovery() {
        // After auth recovery the express address is cleared and the whole fetch runs again,
        // rebuilding Content under the new authorization status.
        locationDepsManager.expressManager.clear()
        fetchAddresses()
    }
}
