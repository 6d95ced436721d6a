/*
 * Defines the closed set of payload-free view actions; being sealed and internal, handlers in this
 * module can match them exhaustively.
 */
package payment2

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

internal sealed interface PaymentAction : ViewAction {
    data object OnChangePaymentButtonClick : PaymentAction
    data object OnPayButtonClick : PaymentAction
    data object OnRefreshClick : PaymentAction
    data object OnShoppingButtonClick : PaymentAction
    data object OnOrdersHistoryButtonClick : PaymentAction
    data object OnHelpButtonClick : PaymentAction
    data object NavigateUp : PaymentAction
}
