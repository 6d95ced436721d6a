package profile.edit

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.callcenter.CallCityArgs
import app.di3.AppComponent
import app.dialog.BaseScreenViewModel
import app.editdata.EditDataInfo
import app.error.ErrorHandler
import app.lifecycle.OwnerResolver
import app.livedata.SingleLiveEvent
import app.location.requestLocation
import app.mapping.classify
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import kotlinx.coroutines.launch

abstract class BaseEditViewModel<NavArgs : Parcelable, Action : ViewAction, State : ViewState> constructor(
    val initialState: State,
    exceptionHandler: ErrorHandler,
) : BaseScreenViewModel<NavArgs, Action, State>(initialState, SavedStateHandle(), exceptionHandler) {

    /**
     * Kept private so only this view model can emit; views read it through events.
     */
    private val eventChannel = SingleLiveEvent<CallCityArgs>()
    val events: SingleLiveEvent<CallCityArgs> = eventChannel

    /**
     * Injected in init, so these fields are ready before any action is handled.
     */
    private val dependencies = EditDialogDependencies()

    /**
     * The cast throws if the resolved component is not an AppComponent.
     */
    init {
        (OwnerResolver.cache.resolve(ComponentFilter(AppComponent::class.java)) as AppComponent).injectCart(dependencies)
    }

    override fun onAction(action: Action) {
        super.onAction(action)

        when (action) {
            is OpenEditDialogAction -> openEditDataDialog(null)
            is RequestLocationAction -> requestLocation(dependencies.getLocationInteractor) {
                // Opens the dialog only once a location arrives, passing its address as the
                // location.
                openEditDataDialog(it.googleFormatedAddress)
            }
        }
    }

    /**
     * A null location opens the dialog with no location filled in.
     */
    fun openEditDataDialog(userLocation: String?) {
        viewModelScope.launch {
            // Reads the saved profile each time, so the dialog shows current values.
            val profileInfo = dependencies.getSavedProfileInfoUseCase.getSavedInfo().classify()
            val info = EditDataInfo(
                name = profileInfo.name,
                lastName = profileInfo.lastName,
                phone = profileInfo.phone,
                email = profileInfo.email,
                location = userLocation,
            )

            // Hands the dialog request to the shared store, which also makes open sheets close.
            dependencies.dialogNavHandler.attach(EditData(args = info))
        }
    }
}
