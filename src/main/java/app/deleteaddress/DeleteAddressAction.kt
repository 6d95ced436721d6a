package app.deleteaddress

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 *@property DeleteLater Удалить потом
 *@property ConfirmDelete Удалить
 */
sealed class DeleteAddressAction : ViewAction {
    /**
     * DeleteLater only sends an analytics event in the view model.
     */
    object DeleteLater : DeleteAddressAction()
    object ConfirmDelete : DeleteAddressAction()
}
