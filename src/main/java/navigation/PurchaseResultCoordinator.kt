package navigation

/** Where the purchase result screen goes (purchaseresult.PurchaseResultViewModel and its actions; the root implements it). */
interface PurchaseResultCoordinator {
    /** An online payment type was chosen for the order. */
    fun openPayment(orderId: Int)

    /** A registered card payment: its payment page. */
    fun openPayment(orderId: Int, paymentUrl: String, orderNumber: String, isNewOrder: Boolean)

    /** "My orders". */
    fun close()

    /** Leaves the result (back, or the catalog button); shouldRefresh after a successful purchase. */
    fun exit(shouldRefresh: Boolean)
}
