/*
 * Navigation callbacks through which the purchase flow asks its host to go back, close, retry, or
 * move on to selection and payment.
 */
package purchase.nav

import checkout.model.OrderReceipt
import checkout.model.Payment
import checkout.model.UpcomingOrder

interface PurchaseNavigator {

    fun onBack()

    fun onClose()

    fun onRetry()

    fun onPurchaseSelected(upcomingOrder: UpcomingOrder, purchaseDetails: OrderReceipt)

    fun onProductSelected(upcomingOrder: UpcomingOrder)

    fun onPaymentSubmitted(url: String, number: String, orderId: Int, payment: Payment)
}
