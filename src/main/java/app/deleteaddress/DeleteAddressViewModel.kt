/*
 * Holds the state and logic of the delete-address confirmation sheet, built from the edit-address
 * navigation args. On creation it checks whether the address being deleted is the stored express
 * address, so a warning can show. ConfirmDelete removes the address in a coroutine and keeps
 * isLoading set while it runs. DeleteLater only logs analytics. Results leave through
 * editAddressActions messages and events and through dialogCoordinator navigation, and handleError
 * clears isLoading.
 */
package app.deleteaddress

import app.navigation6.Parent
import app.analytics.AnalyticsDispatcher
import analytics2.ProfileEvent
import analytics2.SettingsEvent
import androidx.lifecycle.viewModelScope
import app.navigation10.DialogCoordinator
import app.error.ErrorHandler
import address.state.AddressAction as EditAddressEvent
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import app.di.inject.DeleteExpressAddressUseCase
import app.di.inject.GetLocationInteractor
import app.nav.args.EditAddressNavArgs
import app.nav.args.LocationNavArgs
import app.R
import app.dialog.BaseScreenViewModel
import app.placemark.ContextStringProvider
import usecases.DeleteAddressUseCase
import app.editaddress.actions.EditAddressActions

/**
 *@property args Аргументы для навигации на экран по редактированию адреса доставки <[EditAddressNavArgs]>
 *@property deleteAddressUseCase Удаление адреса доставки <[DeleteAddressUseCase]>
 *@property getLocationInteractor Получение текущей локации <[GetLocationInteractor]>
 *@property editAddressActions Действия при редактировании адреса доставки <[EditAddressActions]>
 *@property dialogCoordinator Координатор навигации <[DialogCoordinator]>
 *@property resources Предоставление строковых ресурсов <[ContextStringProvider]>
 *@property analytics Сборщик сведений аналитики <[AnalyticsDispatcher]>
 */
class DeleteAddressViewModel(
    val args: EditAddressNavArgs,
    exceptionHandler: ErrorHandler,
    val deleteAddressUseCase: DeleteAddressUseCase,
    val deleteExpressAddressUseCase: DeleteExpressAddressUseCase,
    private val getLocationInteractor: GetLocationInteractor,
    private val editAddressActions: EditAddressActions,
    private val dialogCoordinator: DialogCoordinator,
    private val resources: ContextStringProvider,
    private val analytics: AnalyticsDispatcher
) : BaseScreenViewModel<EditAddressNavArgs, DeleteAddressAction, DeleteAddressViewState>(
    initialState = DeleteAddressViewState(),
    exceptionHandler = exceptionHandler
) {

    init {
        viewModelScope.launch {
            // The warning shows only when the current express address has the same id as the
            // address to delete.
            setState {
                copy(
                    isWarningVisible = getLocationInteractor.getLocation().expressAddress?.id ==
                        this@DeleteAddressViewModel.args.oldAddress?.id
                )
            }
        }
    }

    /**
     * Обработка ошибок
     */
    override fun handleError(error: Throwable) {
        super.handleError(error)
        setState { copy(isLoading = false) }
    }

    /**
     * Обработка действий `Удаления адреса доставки`
     */
    override fun handleAction(action: DeleteAddressAction) {
        super.handleAction(action)
        when (action) {
            is DeleteAddressAction.ConfirmDelete -> {
                analytics.dispatch(SettingsEvent("city.add.address.delete.take"))
                // With no address in the args, the action stops here, after the analytics event.
                val oldAddress = args.oldAddress ?: return
                // NonCancellable lets the deletion finish even if viewModelScope is cancelled, for
                // example when the sheet closes right after the tap.
                viewModelScope.launch(coroutineExceptionHandler + NonCancellable) {
                    setState { copy(isLoading = true) }
                    // The express address is removed first, and a notice is posted, only when it
                    // is the one being deleted. A failure in any step skips all the steps after
                    // it, including hideLoading.
                    getLocationInteractor.getLocation().expressAddress?.let { address ->
                        if (address.id == oldAddress.id) {
                            deleteExpressAddressUseCase.invoke()
                            editAddressActions.messages.post(
                                resources.getString(R.string.previous_express_address_removed)
                            )
                        }
                    }
                    deleteAddressUseCase.invoke(oldAddress.id)
                    editAddressActions.events.post(EditAddressEvent.DeleteAddress(oldAddress))
                    // Only flows opened from the location screen go back there after deletion.
                    if (args.parent is Parent.LocationParent) {
                        dialogCoordinator.navigate(LocationNavArgs(null))
                    }
                    hideLoading()
                }
            }
            // This case only logs analytics; the sheet itself reopens the edit screen and
            // dismisses.
            DeleteAddressAction.DeleteLater -> analytics.dispatch(ProfileEvent("city.add.address.delete.later.take"))
        }
    }

    /**
     * Obtained from the component's deleteAddressViewModelFactory(); the bottom sheet calls create
     * with its own nav args.
     */
    interface Factory {
        fun create(args: EditAddressNavArgs): DeleteAddressViewModel
    }
}
