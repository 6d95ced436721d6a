/*
 * Lists the intents that TelteVelViewModel.handleAction receives, with one when-branch for each
 * subclass.
 */
package app.teltevel.ui

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.petshop.network.models.response.BankAppInfoResponse

sealed class TelteVelAction : ViewAction {
    data class SetSearchedQuery(val query: String) : TelteVelAction()
    /**
     * Only the bank's packageName is persisted, on the IO dispatcher.
     */
    data class SaveRedirectedBank(val bankAppInfo: BankAppInfoResponse) : TelteVelAction()
    object ProceedToPayment : TelteVelAction()
    /** The sheet's close button. */
    object DismissPopup : TelteVelAction()
}
