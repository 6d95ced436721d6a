package app.profile.orders

/**
 * Which of My orders' lists a tab shows (OrdersTabNavArgs.type): its empty state names the kind of orders it lacks.
 */
enum class OrdersTabType {
    /** My orders' first tab: orders of every status. */
    ALL,
    ACTIVE,
    COMPLETED,
    CANCELED,
    PLANNED,
}
