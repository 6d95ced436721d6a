package app.selectitem

/** What a pick-one list chooses: a sorting of products, a delivery time slot, a repeat period. */
enum class SelectionType {
    SORTING,
    DELIVERY_TIME,
    PERIOD_DELIVERY_TIME,
    REPEAT,
}
