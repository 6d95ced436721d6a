package app.deleteaddress

import mvi.ViewAction

/**
 *@property DeleteLater Удалить потом
 *@property ConfirmDelete Удалить
 */
internal sealed class DeleteAddressAction : ViewAction {
    /**
     * DeleteLater only sends an analytics event in the view model.
     */
    object DeleteLater : DeleteAddressAction()
    object ConfirmDelete : DeleteAddressAction()
}
