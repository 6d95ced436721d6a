/*
 * Gives top-bar screens a shared view model base that routes top-bar actions, exposes one-shot UI
 * events and reports errors, taking its collaborators from the subclass's topBarState.
 * handleAction lets the superclass process each action first, then sends a GetLocationAction to
 * getCallCenterArgs and a BackNavigable to the profile flow. observeAuthEvent collects a boolean
 * stream in viewModelScope: true replays the subclass's action through handleAction, and false
 * checks the current state's error for an expired refresh token. Coroutines launched with
 * coroutineExceptionHandler send uncaught throwables to handleError. Subclasses must provide
 * action and topBarState before either method runs.
 */
package app.ui.screens

import app.analytics.keys.ScreenName
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.callcenter.CallCityArgs
import location.CitySelection
import app.ui.actions2.SearchCityType
import errorhandling.errorType
import errors.ErrorType
import analytics2.ProfileGoEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.livedata.SingleLiveEvent
import app.livedata.VoidSingleEvent
import app.callcenter3.getCallCenterArgs
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.navigation6.Destination
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState
import viewmodel.BaseViewModel

abstract class BaseTopBarViewModel<State : ViewState, Action : ViewAction>(
    initialState: State,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<Parcelable, Action, State>(initialState, savedStateHandle) {

    /**
     * Creates a new, empty SavedStateHandle, so nothing is restored from saved state when this
     * constructor is used.
     */
    constructor(initialState: State) : this(initialState, SavedStateHandle())

    /**
     * Filled by the getCallCenterArgs callback in handleAction; navigationEvents is this same
     * instance.
     */
    private val navigationChannel = SingleLiveEvent<CallCityArgs>()
    val navigationEvents: SingleLiveEvent<CallCityArgs> = navigationChannel

    private val messageLiveData = MutableLiveData<CitySelection>()
    val messages: MutableLiveData<CitySelection> = messageLiveData

    init {
        SingleLiveEvent<Unit>()
    }

    /**
     * hideViewEvent is this same object, so the null written in observeAuthEvent reaches its
     * observers.
     */
    private val tokenStorage = VoidSingleEvent()
    val hideViewEvent: VoidSingleEvent = tokenStorage

    open val category: ScreenName = ScreenName.Others

    /**
     * Always passes true for hasNetworkAccess, whatever the real connectivity.
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable, true)
    }

    /**
     * The action replayed when the auth stream emits true; if it is null, observeAuthEvent
     * subscribes to nothing.
     */
    abstract val action: Action?

    abstract val topBarState: Dependencies

    override fun handleAction(action: Action) {
        // Base handling runs first; action types other than the two below get no extra handling
        // here because the when has no else.
        super.handleAction(action)
        when (action) {
            is GetLocationAction -> getCallCenterArgs(
                this,
                topBarState.sessionStore
            ) { navigationChannel.value = it }
            is BackNavigable -> navigateToProfile()
        }
    }

    /** Opens the profile from the top bar's profile icon (and for a [BackNavigable] action). */
    fun navigateToProfile() {
        topBarState.analytics.track(ProfileGoEvent())
        topBarState.settingsStore.register()
    }

    fun observeAuthEvent() {
        // The local copy lets the compiler smart-cast the open property to non-null; the
        // subscription keeps this value even if action later changes.
        val action = action
        if (action != null) {
            // Each call adds another collector that lives until viewModelScope is cancelled, so
            // calling it twice handles each emission twice.
            topBarState.isCityStatusPreference.subscribe()
                .onEach { isAuthenticated: Boolean ->
                    when (isAuthenticated) {
                        true -> this.handleAction(action)
                        false -> {
                            // If the state does not implement ErrorProvider or has no error, type
                            // is null and nothing happens.
                            val type = (state as? ErrorProvider)?.error
                                ?.errorType()
                            // An expired session clears the stored token and waits for the coordinator
                            if (type == ErrorType.WRONG_REFRESH_TOKEN) {
                                tokenStorage.value = null
                                topBarState.settingsStore.awaitResult()
                            }
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Subclasses may override this; the default passes null as the third argument of showError.
     */
    open fun handleError(throwable: Throwable, hasNetworkAccess: Boolean) {
        topBarState.tokenProvider.showError(throwable, hasNetworkAccess, null)
    }

    open fun showCitySelection(
        fragmentManager: FragmentManager?,
        citySelectionData: CitySelectionState.CitySelectionData?,
        searchCityType: SearchCityType,
        scenario: Destination,
    ) {
        // left out (location: CitySelectionLauncher): topBarState.cityRepository.show(
        // left out:     fragmentManager = fragmentManager,
        // left out:     searchCityType = searchCityType,
        // left out:     data = citySelectionData,
        // left out:     scenario = scenario
        // left out: )
    }
}
