package app.order.gotocart

import app.arch.ViewState

/**
 * The screen holds no data, so a single stateless object serves as its state.
 */
object GoToCartState : ViewState
