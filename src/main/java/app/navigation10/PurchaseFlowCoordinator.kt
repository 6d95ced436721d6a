package app.navigation10

/**
 * Each tracking call takes an integer type or mode code, screen names and boolean flags. Invoked with an order, it opens
 * that order's details (My orders' "Подробнее"), titled by the screen it is opened from.
 */
interface PurchaseFlowCoordinator {
    fun trackEvent(type: Int, screen: String, target: String, inCart: Boolean)
    fun trackScreen(mode: Int, source: String)
    fun trackAction(mode: Int, screen: String, inCart: Boolean, oneClick: Boolean)
    operator fun invoke(orderId: Int, previousScreenTitle: String)

    /** Opens the payment page [url] of an order (the payment screen). */
    fun openPayment(orderId: Int, url: String, orderNumber: String, isFromOrderListScreen: Boolean)

    /** What follows the payment screen of an order: its purchase result. */
    fun openPayment(orderId: Int, orderNumber: String, isExistOrder: Boolean, showDefaultErrorDialog: Boolean)

    /** The order details' name for [openPayment] of a payment page. */
    fun startPurchaseFlow(orderId: Int, paymentUrl: String, paymentNumber: String, isCheckoutAfter: Boolean) = openPayment(orderId, paymentUrl, paymentNumber, isCheckoutAfter)
}
