package app.nav.args

/** What the order-data sheet lists (CheckoutPayload.resolveChoiceType): addresses, recipients or couriers. */
enum class OrderChoiceType {
    ADDRESS,
    RECIPIENT,
    COURIER
}
