package profile.edit

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.callcenter.CallCityArgs
// left out (app.di3 out for good: another version's profile graph): import app.di3.AppComponent
import app.profile.mydata.MyDataDependencies as AppComponent
import app.dialog.BaseScreenViewModel
import app.editdata.EditDataInfo
import app.error.ErrorHandler
import app.lifecycle.OwnerResolver
import app.livedata.SingleLiveEvent
// left out (declared nowhere): import app.location.requestLocation
// left out (declared nowhere): import app.mapping.classify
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

    /** The same dependencies under the name the code confirmation's and the phone / e-mail sheet's view models read (its dialog channel). */
    protected val dialogNavHolder: EditDialogDependencies get() = dependencies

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
            // left out (app.location.requestLocation declared nowhere): is RequestLocationAction -> requestLocation(dependencies.getLocationInteractor) {
            // left out:     // Opens the dialog only once a location arrives, passing its address as the
            // left out:     // location.
            // left out:     openEditDataDialog(it.googleFormatedAddress)
            // left out: }
        }
    }

    /**
     * A null location opens the dialog with no location filled in.
     */
    fun openEditDataDialog(userLocation: String?) {
        viewModelScope.launch {
            // Reads the saved profile each time, so the dialog shows current values.
            // left out (classify declared nowhere; the use case is invoke()): val profileInfo = dependencies.getSavedProfileInfoUseCase.getSavedInfo().classify()
            val profileInfo = dependencies.getSavedProfileInfoUseCase()!!
            val info = EditDataInfo(
                name = profileInfo.name,
                lastName = profileInfo.lastName,
                phone = profileInfo.phone,
                email = profileInfo.email,
                // EditDataInfo's fifth field is the success text the sheet shows (it has no location)
                successMessage = userLocation,
            )

            // Hands the dialog request to the shared store, which also makes open sheets close.
            dependencies.dialogNavHandler.attach(EditData(args = info))
            // stands for profile.edit.BaseEditBottomSheet's close on any store event (its sheets are on app.dialog's base).
            closeScreen()
        }
    }
}
