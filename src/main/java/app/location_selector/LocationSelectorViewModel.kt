/*
 * Keeps the location selector's state title in step with the observed location, and opens the
 * location dialog when the selector is clicked. Two flows are started in init and collected in
 * viewModelScope, so both stop when the view model is cleared. The second flow calls the location
 * update interactor each time location permission is granted.
 */
package app.location_selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import base.EmptyNavArgs
import app.location3.LocationSelectorEvent
import app.location3.LocationSelectorViewState
import app.location_selector.domain.LocationPermissionUseCase
import app.nav.args.LocationNavArgs
import app.screen.ScreenDependencies
import app.settings.LocationSettings
import app.usecase.LocationUseCases
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A fresh, empty SavedStateHandle is passed instead of one from the owner, so the base class gets
 * no state saved before process death.
 */
internal class LocationSelectorViewModel(
    screenDependencies: ScreenDependencies,
    locationUseCase: LocationUseCases,
    locationSettings: LocationSettings,
    permissionUseCase: LocationPermissionUseCase
) : BaseViewModel<EmptyNavArgs, LocationSelectorEvent, LocationSelectorViewState, Nothing>(
    initialState = LocationSelectorViewState(),
    savedStateHandle = SavedStateHandle(),
    dependencies = screenDependencies
) {
    private val locationUseCase = locationUseCase

    private val locationSettings = locationSettings

    public override fun handleAction(action: LocationSelectorEvent) {
        when (action) {
            LocationSelectorEvent.OnLocationSelectorClick -> {
                // Navigation runs in a coroutine tied to viewModelScope, so it is cancelled if the
                // view model is cleared first.
                viewModelScope.launch {
                    locationSettings.router.navigate(LocationNavArgs(null))
                }
            }
        }
    }

    init {
        // Each emission replaces only the title through copy, so the other state fields are kept;
        // a repeated selection sets the same title again.
        locationUseCase.getLocation.locationRepository.observeLocation()
            // The express address short form wins over the city name
            .map { selection -> selection.expressAddress?.shortAddress ?: selection.cityOrDefault.shortName }
            .onEach { title ->
                setCurrentState(getCurrentState().copy(title = title))
            }
            .launchIn(viewModelScope)

        // Grants are collected for the whole life of the view model, so a grant that arrives after
        // the screen opens also starts an update.
        permissionUseCase.permissionEvents.grantedEvents()
            .onEach {
                locationUseCase.updateLocation.invoke()
            }
            .launchIn(viewModelScope)
    }
}
