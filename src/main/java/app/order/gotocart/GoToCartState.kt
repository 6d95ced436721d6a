/*
 * A single stateless view state for the go-to-cart sheet.
 */
package app.order.gotocart

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

object GoToCartState : ViewState
