/*
 * Turns typed search queries into a debounced address lookup scoped to the navigation args' city
 * and uuid, and publishes the results as view state. Help clicks fetch call center arguments and
 * open that dialog. Dismissing during a recipient selection scenario builds edit-address arguments
 * from the chosen address and shows them through the dialog coordinator.
 */
package app.address.search

import actionhandler.EventSource
import actionhandler.RetainedMarker15
import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.callcenter2.CallCenterNavigator
import app.callcenter3.getCallCenterArgs
import app.dialog.BaseScreenViewModel
import app.di.inject.GetLocationInteractor
import app.error.ErrorHandler
import app.nav.args.EditAddressNavArgs
import app.navigation10.DialogCoordinator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import address.domain.SearchAddressUseCase

@SuppressLint("StaticFieldLeak")
class SearchAddressViewModel(
    val args: SearchAddressNavArgs,
    exceptionHandler: ErrorHandler,
    val getLocationInteractor: GetLocationInteractor,
    val callCenterDialogManager: CallCenterNavigator,
    @RetainedMarker15 val closeCallCenterAction: EventSource<Unit>,
    val searchAddressUseCase: SearchAddressUseCase,
    val dialogCoordinator: DialogCoordinator
) : BaseScreenViewModel<SearchAddressNavArgs, SearchAddressAction, SearchAddressViewState>(
    SearchAddressViewState(emptyList()),
    exceptionHandler
) {

    /**
     * Holds the pending search so each new query can cancel the previous one before it writes
     * state.
     */
    var searchJob: Job? = null

    init {
        // Each emission from this source calls showLoading for as long as viewModelScope lives.
        closeCallCenterAction
            .subscribe()
            .onEach { showLoading() }
            .launchIn(viewModelScope)
    }

    /**
     * Overridden as a no-op, so errors routed here have no effect in this view model.
     */
    override fun handleError(error: Throwable) = Unit

    override fun handleAction(action: SearchAddressAction) {
        super.handleAction(action)
        when (action) {
            is SearchAddressAction.HelpButtonClick -> {
                // The callback is kind 0, so once arguments arrive the call center dialog opens on
                // this action's fragment manager.
                getCallCenterArgs(
                    viewModel = this,
                    locationInteractor = getLocationInteractor,
                    onArgs = SearchAddressCallback(this, 0, action.fragmentManager)
                )
                mutableFlag.value = false
            }
            is SearchAddressAction.QueryInput -> onQueryChanged(action.query)
            SearchAddressAction.OnStartScreen -> {
                // Two characters are enough to start the initial search
                if (currentState.addressList.isEmpty()) {
                    // Two spaces pass the minimum length check, so the first search runs with the
                    // city name alone plus blanks, and only when no results are shown yet.
                    onQueryChanged("  ")
                }
            }
            is SearchAddressAction.OnDismiss -> {
                val searchRecipient = args.scenario
                // Only RecipientSelection is handled; any other scenario value makes dismissal do
                // nothing here.
                when (searchRecipient) {
                    is SearchRecipient.RecipientSelection -> {
                        viewModelScope.launch {
                            val recipient = searchRecipient.recipient
                            val parent = searchRecipient.parent
                            val scenario = searchRecipient.scenario
                            val address = action.address
                            // With no address chosen, newAddress stays null.
                            val addressArgs = if (address != null) {
                                val flat = address.flatInfo
                                val title = address.title
                                // With a flat set, the title is shortened at its last comma
                                val country = if (flat != null) {
                                    // For "Kazan, Lenina 5, apt" with a flat set, this cuts at the
                                    // last comma to "Kazan, Lenina 5"; a title without a comma is
                                    // kept whole.
                                    title.take(title.indexOfLast { it == ',' }.takeIf { it >= 0 } ?: title.length)
                                } else {
                                    title
                                }
                                // Without a flat the street is an empty string, not null.
                                val street = flat?.value ?: ""
                                EditAddressNavArgs.Address(
                                    args.cityName,
                                    args.uuid,
                                    country,
                                    street,
                                    address.geoPoint
                                )
                            } else null
                            val navArgs = EditAddressNavArgs(
                                oldAddress = recipient,
                                newAddress = addressArgs,
                                parent = parent,
                                scenario = scenario
                            )
                            dialogCoordinator.show(navArgs)
                        }
                    }
                }
            }
        }
    }

    fun onQueryChanged(query: String?) {
        // Null or one-character queries skip searching and clear the list instead.
        if (query != null && query.length >= 2) {
            searchJob?.cancel()
            // Cancelling the previous job during its 300 ms delay means only the last query typed
            // within that window reaches the use case.
            searchJob = viewModelScope.launch(coroutineExceptionHandler) {
                delay(300L)
                // For city "Kazan" and query "Lenina" the full query is "Kazan Lenina"; the raw
                // query is also passed separately.
                val fullQuery = StringBuilder(args.cityName).append(" ").append(query)
                    .toString()
                val addresses = searchAddressUseCase.search(fullQuery, args.uuid, query)
                mutableState.value = SearchAddressViewState(addresses)
            }
        } else {
            // Cancelling first stops a pending search from overwriting the cleared list
            // afterwards.
            searchJob?.cancel()
            mutableState.value = SearchAddressViewState(emptyList())
        }
    }

    /**
     * Builds the view model for the given navigation args.
     */
    interface Factory {
        fun create(args: SearchAddressNavArgs): SearchAddressViewModel
    }
}
