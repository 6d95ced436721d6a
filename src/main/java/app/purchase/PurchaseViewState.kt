package app.purchase

import app.arch.state.ViewState

/**
 * Holds only the pinning flag passed in by the view model's constructor.
 */
data class PurchaseViewState(
  val withSslPinning: Boolean
) : ViewState
