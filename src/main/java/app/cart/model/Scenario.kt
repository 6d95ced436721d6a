package app.cart.model

/** What the express add-to-cart sheet shows: the product went into the express cart, or express delivery can't take it. */
enum class Scenario {
    AvailableExpress,
    UnavailableExpress,
}
