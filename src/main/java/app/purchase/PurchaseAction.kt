/*
 * Actions the purchase view model handles: open the payment, exit with a back flag, and check a
 * redirected URL.
 */
package app.purchase

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class PurchaseAction : ViewAction {
  object OpenPayment : PurchaseAction()
  data class Exit(
    val backFlag: Boolean
  ) : PurchaseAction()

  data class CheckRedirectedUrl(
    val url: String
  ) : PurchaseAction()
}
