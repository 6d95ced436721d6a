/*
 * Immutable view state carrying a single SSL pinning flag.
 */
package app.purchase

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class PurchaseViewState(
  val withSslPinning: Boolean
) : ViewState
