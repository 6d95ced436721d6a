/*
 * Handles the city replace sheet's actions and publishes the chosen city to the shared city
 * selection sink. The nav args fill the state's two cities once at construction. Keeping the
 * current city, dismissing, or replacing it with the new one each broadcast a result bound for the
 * catalog and close the screen. Choosing another city opens the selection dialog instead. While a
 * replace runs, isLoading blocks a second replace and the keep and dismiss paths.
 */
package app.dravifen

import androidx.lifecycle.viewModelScope
import app.dialog.BaseScreenViewModel as BaseViewModel
import app.city.toCityState
import city.selection.CitySelectionLauncher as CitySelectionDialogManager
import app.navigation6.Destination
import app.cityselection.CitySelectionResult
import app.error.ErrorHandler as ExceptionHandler
import actionhandler.EventSink
import actionhandler.CityUpdate as SharedSink
import app.di.inject.UpdateProfileCityUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DraviFenViewModel @AssistedInject constructor(
    @Assisted private val args: DraviFenNavArgs,
    exceptionHandler: ExceptionHandler,
    private val updateProfileCityUseCase: UpdateProfileCityUseCase,
    private val citySelectionDialogManager: CitySelectionDialogManager,
    @SharedSink private val citySelectionConsumer: EventSink<CitySelectionResult>
) : BaseViewModel<DraviFenNavArgs, DraviFenAction, DraviFenViewState>(
    DraviFenViewState(),
    exceptionHandler
) {
    
    init {
        state.value = currentState.copy(oldCity = args.currentCity, newCity = args.newCity)
    }
    
    override fun dispatch(action: DraviFenAction) {
        super.dispatch(action)
        
        when (action) {
            is DraviFenAction.OnChooseAnotherCityClick -> {
                // The selection dialog starts from the current city, not the new one, and the
                // sheet closes right after showing it.
                val navArgs = args.currentCity.toCityState(true)
                citySelectionDialogManager.show(action.fragmentManager, null, navArgs, Destination.Replace)
                
                closeScreen()
            }
            
            DraviFenAction.ReplaceCityClick -> {
                val newCity = args.newCity
                if (!currentState.isLoading) {
                    // On failure the error is reported and the loading state is reset
                    val errorHandler = CoroutineExceptionHandler { _, e ->
                        exceptionHandler.showError(e)
                        state.value = currentState.copy(isLoading = false)
                    }
                    viewModelScope.launch(errorHandler) {
                        // The flag is set inside the coroutine. On failure the handler clears it
                        // and the sheet stays open; on success it is left true and the screen
                        // closes.
                        state.value = currentState.copy(isLoading = true)

                        // The profile is updated before the result is broadcast, so a failed
                        // update sends nothing.
                        updateProfileCityUseCase(newCity)

                        citySelectionConsumer.broadcast(
                            CitySelectionResult(
                                newCity.toCityState(true),
                                true,
                                Destination.Catalog
                            )
                        )

                        closeScreen()
                    }
                }
            }
            
            DraviFenAction.SaveCurrentCityClick -> {
                sendCityAndClose()
            }
            
            DraviFenAction.DismissClick -> {
                sendCityAndClose()
            }
        }
    }
    
    fun sendCityAndClose() {
        // While a replace is loading, keep and dismiss clicks, including cancelling the sheet, are
        // ignored and broadcast nothing.
        if (!currentState.isLoading) {
            citySelectionConsumer.broadcast(
                CitySelectionResult(
                    args.currentCity.toCityState(true),
                    true,
                    Destination.Catalog
                )
            )
            
            closeScreen()
        }
    }
    
    @AssistedFactory
    interface DraviFenViewModelFactory {
        fun create(navArgs: DraviFenNavArgs): DraviFenViewModel
    }
}
