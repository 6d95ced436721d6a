package rating

/**
 * The order details' rating row (app.rating.RatingView): DEFAULT takes a rating, LOADING sends it, RATED thanks for it,
 * HIDDEN is no row (BaseOrderViewModel.buildOrderItems skips it; the view hides itself).
 */
enum class RatingState { DEFAULT, HIDDEN, LOADING, RATED }
