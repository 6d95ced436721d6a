package app.promo.ui

/** The promo-code field's button: APPLY sends the typed code, CANCEL takes the applied code off the cart. */
enum class PromoButtonState {
    APPLY,
    CANCEL,
}
