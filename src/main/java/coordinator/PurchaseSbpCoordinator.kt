package coordinator

/** Opens what follows a fast payment (SBP) of an order: the purchase result of that order. */
interface PurchaseSbpCoordinator {
    fun open(orderId: Int, orderNumber: String)
}
