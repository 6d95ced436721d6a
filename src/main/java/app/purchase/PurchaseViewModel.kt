/*
 * Drives the payment screen by dispatching each action to the base view model and then handling it
 * by type. The exit and open actions log analytics events, and exit also hands the order back to
 * the purchase flow coordinator. Redirected URLs are checked for a finished state, and the
 * coordinator is told about it at most once per view model.
 */
package app.purchase

import analytics2.FavoriteCartTakeEvent
import analytics2.SheetEvent
import app.analytics.AnalyticsDispatcher
import app.analytics.ParamsBuilder
import app.mvi.MviViewModel
import app.navigation10.PurchaseFlowCoordinator
import app.placemark.ContextStringProvider

class PurchaseViewModel(
  private val args: PurchaseNavArgs,
  private val coordinator: PurchaseFlowCoordinator,
  private val resourceManager: ContextStringProvider,
  withSslPinning: Boolean,
  private val analytics: AnalyticsDispatcher
) : MviViewModel<PurchaseNavArgs, PurchaseAction, PurchaseViewState>(PurchaseViewState(
  withSslPinning
)) {

  interface PurchaseViewModelFactory {
    fun create(args: PurchaseNavArgs): PurchaseViewModel
  }

  /**
   * Guards the redirect branch so that repeated history updates notify the coordinator only once.
   */
  private var coordinatorNotified = false

  fun sendAction(action: PurchaseAction) {
    super.dispatch(action)

    when (action) {
      is PurchaseAction.Exit -> {
        analytics.dispatch(
          FavoriteCartTakeEvent("payment.card.back.take", ParamsBuilder().apply {
            putString("paymentType", args.payment?.code)
            putInt(args.orderId, "orderId")
            putString("backFlag", action.backFlag.toString())
          }.build())
        )
        coordinator.openPayment(
          args.orderId,
          args.orderNumber,
          args.isNewOrder,
          true
        )
      }
      PurchaseAction.OpenPayment -> {
        analytics.dispatch(
          SheetEvent("payment.card.open", ParamsBuilder().apply {
            putString("paymentType", args.payment?.code)
            putInt(args.orderId, "orderId")
          }.build())
        )
      }
      is PurchaseAction.CheckRedirectedUrl -> {
        // Matches either word anywhere in the URL, so a path containing "success" goes straight to
        // notification.
        val checkRedirectErrorPattern =
          Regex("success|error")

        // Without a success/error marker only the payment start pages count as finished
        if (action.url.contains(checkRedirectErrorPattern).not()) {
          // Both start page URLs are built from string resources with the order id and must match
          // exactly, not by prefix.
          if (action.url != resourceManager.getString(R.string.payment_start_by_qr, args.orderId)
              &&
              action.url != resourceManager.getString(R.string.payment_start, args.orderId)) {
            return
          }
        }
        if (coordinatorNotified.not()) {
          coordinatorNotified = true
          coordinator.openPayment(
            args.orderId,
            args.orderNumber,
            false,
            false
          )
        }
      }
    }
  }
}
