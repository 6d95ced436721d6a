package orders

import checkout.model.UpcomingOrder

/**
 * A page of the user's orders (GetOrdersUseCase): the page's [orders] and the server's [totalCount] of all of them.
 */
data class OrdersResult(
    val orders: List<UpcomingOrder>,
    val totalCount: Int,
)
