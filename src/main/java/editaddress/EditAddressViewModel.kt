/*
 * Backs a form that creates or edits a profile address. On creation it fills the view state from
 * the navigation args and the current location. Each UI event then either copies the view state or
 * sends one-shot navigation and camera effects. Saving resolves the typed address and apartment to
 * a uuid through the use-case manager. It then creates or updates the address and posts the result
 * on the shared actions channel, unless the parent is a location parent or the city check fails.
 * Cancel and swipe-down clear the pending changes and may reopen a dialog chosen by the parent.
 */
package editaddress

import androidx.lifecycle.viewModelScope
import analytics2.AddressEvent as AnalyticsEvent
import app.address.AddressScreenAction as EditAddressNavigationEvent
import app.address.AddressScreenEvent as EditAddressInnerEvent
import app.R
import app.address.CityState
import app.address.EditAddressViewState
import app.address.search.SearchAddressNavArgs
import app.address.search.SearchRecipient
import app.base.viewmodel.BaseViewModel
import app.presenter.BottomSheetHeaderType
import app.navigation10.DialogCoordinator
import address.state.AddressAction as EditAddressAction
import app.editaddress.actions.EditAddressActions
import app.editaddress.usecase.EditAddressUseCaseManager
import app.filters.listeners.ListFactory
import geo.GeoPoint
import app.nav.args.CheckoutPayload
import app.nav.args.EditAddressNavArgs
import app.nav.args.LocationNavArgs
import app.navigation6.Destination
import app.navigation6.Parent
import app.placemark.ContextStringProvider
import app.map3.PlacemarkImageFactory
import app.profile.ProfileAddress
import app.screen.ScreenDependencies
import city.selection.CitySelectionNavArgs
import coroutines.id.JobPolicy as JobMode
import kotlinx.coroutines.launch
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

/**
 * The args are fixed for the view model's lifetime, and every handler reads scenario, parent,
 * oldAddress and newAddress from them. Only the view state changes as the user edits.
 */
class EditAddressViewModel(
    private val args: EditAddressNavArgs,
    dependencies: ScreenDependencies,
    private val editAddressUseCaseManager: EditAddressUseCaseManager,
    private val editAddressActions: EditAddressActions,
    private val dialogCoordinator: DialogCoordinator,
    private val resources: ContextStringProvider,
    private val placemarkImageFactory: PlacemarkImageFactory
) : BaseViewModel<EditAddressNavArgs, EditAddressInnerEvent, EditAddressViewState,
        EditAddressNavigationEvent>(EditAddressViewState(), dependencies) {

    /**
     * The form is loaded once, when the view model is created, under the SET_ADDRESS_JOB key with
     * the RESTART policy.
     */
    init {
        launchJob(viewModelScope, SET_ADDRESS_JOB, JobMode.RESTART) {
            setAddress()
        }
    }

    /**
     * Navigation branches send their request effect before DismissAction, so the next screen is
     * requested before this one closes.
     */
    override fun handleAction(action: EditAddressInnerEvent) {
        when (action) {
            EditAddressInnerEvent.OnAddressClick -> {
                val city = currentState.city
                // Search gets the current city plus scenario, parent and the old address, so that
                // it can return into the same flow.
                sendEffect(
                    EditAddressNavigationEvent.SearchAddressRequest(
                        args = SearchAddressNavArgs(
                            cityName = city.name,
                            uuid = city.uuid,
                            scenario = SearchRecipient.RecipientSelection(
                                scenario = args.scenario,
                                parent = args.parent,
                                recipient = args.oldAddress
                            )
                        )
                    )
                )
                sendEffect(EditAddressNavigationEvent.DismissAction)
            }

            EditAddressInnerEvent.OnAddressDetailsButtonClick ->
                setCurrentState { currentState.copy(isAddressDetailsVisible = true) }

            EditAddressInnerEvent.OnApartmentClearClick -> {
                setCurrentState {
                    currentState.copy(
                        apartment = ""
                    )
                }
            }

            is EditAddressInnerEvent.OnApartmentValueChange -> {
                // Input is cut to its first five characters, so "1234567" is stored as "12345".
                setCurrentState {
                    currentState.copy(
                        apartment = action.value.take(5)
                    )
                }
            }

            EditAddressInnerEvent.OnCancelClick -> {
                // All four steps run in one coroutine. The sheet is dismissed only after the
                // parent dialog has been shown.
                viewModelScope.launch {
                    dependencies.analytics.track(AnalyticsEvent("city.add.new.address.cancel.take"))
                    editAddressUseCaseManager.pendingAddressChanges.clear()
                    updateCameraForLocation()
                    sendEffect(EditAddressNavigationEvent.DismissAction)
                }
            }

            EditAddressInnerEvent.OnCityClick -> {
                val city = currentState.city
                val initialAddress = args.oldAddress
                // Name fallback order is the new address city, then the old settlement, then the
                // old city, then the form's city name. An old address with both a settlement and a
                // city shows the settlement.
                val cityName = args.newAddress?.city
                    ?: initialAddress?.settlement?.value
                    ?: initialAddress?.city?.value
                    ?: city.name
                sendEffect(
                    EditAddressNavigationEvent.OpenCitySelection(
                        args = CitySelectionNavArgs(
                            CitySelectionState.CitySelectionData(
                                id = city.id,
                                cityName = cityName,
                                isSelected = true,
                                uuid = city.uuid
                            ),
                            BottomSheetHeaderType.CANCEL,
                            false,
                            null,
                            Destination.Route(
                                scenario = args.scenario,
                                parent = args.parent,
                                initialAddress
                            )
                        )
                    )
                )
                sendEffect(EditAddressNavigationEvent.DismissAction)
            }

            is EditAddressInnerEvent.OnCommentValueChange -> {
                // Comments keep at most 300 characters; longer input is silently truncated.
                setCurrentState {
                    currentState.copy(
                        comment = action.value.take(300)
                    )
                }
            }

            // The full args are forwarded, so the delete flow sees the same old address, scenario
            // and parent.
            EditAddressInnerEvent.OnDeleteButtonClick -> {
                sendEffect(
                    EditAddressNavigationEvent.DeleteAddressRequest(
                        args = args
                    )
                )
                sendEffect(EditAddressNavigationEvent.DismissAction)
            }

            is EditAddressInnerEvent.OnEntranceValueChange -> setCurrentState {
                // Entrance and floor keep two characters, so "123" becomes "12".
                currentState.copy(
                    entrance = action.value.take(2)
                )
            }

            is EditAddressInnerEvent.OnFloorValueChange -> setCurrentState {
                currentState.copy(
                    floor = action.value.take(2)
                )
            }

            is EditAddressInnerEvent.OnIntercomValueChange -> setCurrentState {
                // Intercom keeps five characters, like the apartment.
                currentState.copy(
                    intercom = action.value.take(5)
                )
            }

            EditAddressInnerEvent.OnSaveButtonClick -> {
                // Errors are only printed. No message is posted and no DismissAction is sent, so
                // the form stays open with its values.
                launchJob(
                    viewModelScope,
                    SAVE_JOB,
                    JobMode.SKIP,
                    onError = { error: Throwable -> error.printStackTrace() },
                    block = {
                    // Creates a new address or updates the one being edited
                    val oldAddress = args.oldAddress
                    if (oldAddress == null) {
                        saveNewAddress()
                    } else {
                        saveAddressWithCity(oldAddress)
                    }
                })
            }

            EditAddressInnerEvent.OnSwipeDown -> {
                // Pending changes are cleared before the coroutine starts. Unlike cancel, this
                // path tracks no analytics and sends no DismissAction.
                editAddressUseCaseManager.pendingAddressChanges.clear()
                viewModelScope.launch {
                    updateCameraForLocation()
                }
            }

            EditAddressInnerEvent.OnShowUserLocationClick -> {
                viewModelScope.launch {
                    moveCameraToUserLocation()
                }
            }
        }
    }

    /**
     * The city comes from args, or else from the current location's cityOrDefault, reduced to id,
     * uuid and short name. For the address and apartment, values from newAddress win over
     * oldAddress. The other fields come only from oldAddress and become "" when it or they are
     * null.
     */
    private suspend fun setAddress() {
        val oldAddress = args.oldAddress
        val newAddress = args.newAddress
        val city = (args.city ?: editAddressUseCaseManager.getLocationInteractor.getLocation().cityOrDefault).let { CityState(it.id, it.uuid, it.shortName) }

        // The parent decides whether to centre the map on the city. It gets the old full address,
        // which is null when creating.
        if (args.parent.shouldCheckCity(address = oldAddress?.fullAddress)) {
            getCoordinatesByCityAndMoveCamera(city.name)
        }

        setCurrentState {
            currentState.copy(
                isSaveButtonEnabled = true,
                city = city,
                address = newAddress?.address ?: oldAddress?.fullAddress.orEmpty(),
                apartment = newAddress?.flat ?: oldAddress?.flat?.value.orEmpty(),
                floor = oldAddress?.floor.orEmpty(),
                entrance = oldAddress?.entrance.orEmpty(),
                intercom = oldAddress?.intercom.orEmpty(),
                comment = oldAddress?.comment.orEmpty(),
                isDeleteButtonVisible = args.scenario.isEdit,
                isAddressDetailsVisible = !oldAddress?.flat?.value.isNullOrEmpty() ||
                        !oldAddress?.floor.isNullOrEmpty() ||
                        !oldAddress?.entrance.isNullOrEmpty() ||
                        !oldAddress?.intercom.isNullOrEmpty() ||
                        !oldAddress?.comment.isNullOrEmpty()
            )
        }
    }

    private suspend fun getCoordinatesByCityAndMoveCamera(cityName: String) {
        val coordinates = editAddressUseCaseManager.coordinatesUseCase.getCoordinates(cityName)
        applyResolvedLocation(coordinates)
    }

    /**
     * Two lookups run in sequence. The address, apartment and city uuid are first resolved by
     * fullAddressUseCase, and that result is then turned into the uuid used for saving.
     */
    private suspend fun fetchUuidByFullAddress(): String {
        val fullAddressUuid = editAddressUseCaseManager.fullAddressUseCase.fetch(
            address = currentState.address,
            apartment = currentState.apartment,
            cityUuid = currentState.city.uuid
        )
        return editAddressUseCaseManager.uuidUseCase.fetch(fullAddressUuid)
    }

    private suspend fun moveCameraToUserLocation() {
        val currentLocationCoordinates = editAddressUseCaseManager.getCurrentCoordinates.getCurrentCoordinates()
        // A null here, from missing coordinates or a failed conversion, leaves both the state and
        // the camera unchanged.
        val currentLocationPoint = currentLocationCoordinates?.toCameraPoint()

        if (currentLocationPoint != null) {
            // The placemark list is replaced by a single marker at the user's position.
            setCurrentState {
                currentState.copy(
                    placemarks = ListFactory.singletonList(
                        placemarkImageFactory.placemarkFor(
                            coordinates = currentLocationCoordinates
                        )
                    )
                )
            }
            sendEffect(EditAddressNavigationEvent.MoveCameraToPosition(currentLocationPoint))
        }
    }

    /**
     * Parent.LocationParent reopens the location dialog with null args, and RangedParent reopens
     * checkout with its start, end and items. DefaultParent does nothing.
     */
    private suspend fun updateCameraForLocation() {
        val parent = args.parent

        when (parent) {
            Parent.LocationParent -> dialogCoordinator.show(LocationNavArgs(null))

            Parent.DefaultParent -> Unit
            is Parent.RangedParent -> dialogCoordinator.show(CheckoutPayload(parent.start, parent.end, parent.items))
        }
    }

    private suspend fun saveNewAddress() {
        // The uuid is fetched from the current form state, so edits made after tapping save are
        // not included.
        val uuid = fetchUuidByFullAddress()
        val resolvedAddress = editAddressUseCaseManager.resolveAddressUseCase.resolveAddress(
            uuid = uuid,
            comment = currentState.comment,
            floor = currentState.floor,
            entrance = currentState.entrance,
            intercom = currentState.intercom
        )
        // A newly created address is always marked as selected before it is posted.
        val updatedAddress = resolvedAddress.copy(isSelected = true)

        // With a location parent nothing is posted. Instead the address id goes to the express use
        // case and the create error message is shown.
        if (args.parent !is Parent.LocationParent) {
            // If the city check fails, nothing is posted and no dismiss is sent.
            if (isCityIdNotChangedByAddress(address = updatedAddress)) {
                editAddressActions.events.post(
                    EditAddressAction.AddAddress(updatedAddress)
                )
                sendEffect(EditAddressNavigationEvent.DismissAction) // saved: the form closes (a failed save "leaves the sheet open")
            }
        } else {
            showAddressError(
                errorMessage = resources.getString(R.string.create_new_address_error),
                addressId = updatedAddress.id
            )
        }
    }

    private suspend fun saveAddressWithCity(address: ProfileAddress) {
        val uuid = fetchUuidByFullAddress()
        // The update keys on the old address id and passes the newly resolved uuid, together with
        // the current detail fields.
        val updatedAddress = editAddressUseCaseManager.updateAddressUseCase.updateAddress(
            uuid = address.id,
            newUuid = uuid,
            comment = currentState.comment,
            floor = currentState.floor,
            entrance = currentState.entrance,
            intercom = currentState.intercom
        )

        if (args.parent !is Parent.LocationParent) {
            if (isCityIdNotChangedByAddress(address = updatedAddress)) {
                // Both the old and the updated address are posted, so listeners can replace one
                // with the other.
                editAddressActions.events.post(
                    EditAddressAction.ChangeAddress(address, updatedAddress)
                )
                sendEffect(EditAddressNavigationEvent.DismissAction) // saved: the form closes (a failed save "leaves the sheet open")
            }
        } else {
            showAddressError(
                errorMessage = resources.getString(R.string.update_address_error),
                addressId = updatedAddress.id
            )
        }
    }

    /**
     * Returns true without a lookup when the args disable the check or the location city id equals
     * the form's city id. Otherwise it fetches the city of the saved address's uuid and
     * synchronizes the location. It compares that city with the id read before the sync. Example:
     * location city 1, form city 2, address in city 2 gives false, so the save is not posted.
     */
    private suspend fun isCityIdNotChangedByAddress(address: ProfileAddress): Boolean {
        val currentCityId = editAddressUseCaseManager.getLocationInteractor.getLocation().cityOrDefault.id

        if (!args.shouldCheckCityId || currentCityId == currentState.city.id) {
            return true
        }

        val newCityId = editAddressUseCaseManager.cityInfoUseCase.getCityInfo(
            addressGuuid = address.uuid
        ).id
        editAddressUseCaseManager.getLocationInteractor.synchronize()
        return currentCityId == newCityId
    }

    private suspend fun showAddressError(errorMessage: String, addressId: Int) {
        // The express call is awaited first, so the message is posted only if it does not throw.
        editAddressUseCaseManager.postExpressAddressUseCase.postExpressAddress(addressId)
        editAddressActions.messages.post(errorMessage)
    }

    /**
     * A plain function with no suspension, so it can be called from any coroutine. It places one
     * marker at the given point and moves the camera there.
     */
    private fun applyResolvedLocation(coordinates: GeoPoint) {
        setCurrentState {
            copy(placemarks = ListFactory.singletonList(placemarkImageFactory.placemarkFor(coordinates)))
        }
        sendEffect(EditAddressNavigationEvent.MoveCameraToPosition(coordinates.toCameraPoint()))
    }

    /**
     * Builds one view model per set of navigation args.
     */
    interface Factory {
        fun create(args: EditAddressNavArgs): EditAddressViewModel
    }

    /**
     * These names key the jobs started by launchJob, one for loading the form and one for saving.
     */
    private companion object {
        const val SET_ADDRESS_JOB: String = "set_address_job"
        const val SAVE_JOB: String = "save_job"
    }

}
