/*
 * Loads a purchase's pay result from the repository and converts it into an OrderPayResult through
 * the private mapper in the companion. Unless the caller skips the cache step, a successful result
 * is turned into one MakePurchase action. That same action is first broadcast to listeners and
 * then applied to the auto-order items filtered by the order id. Failed results and skipped calls
 * return the mapped result with no side effects.
 */
package purchase

import app.bank.PurchaseRepository
import app.di.provider.FilterState
import order.updates.OrderAction
import order.updates.applyPurchase
import actionhandler.RetainedMarker24
import actionhandler.EventSink
import payment.OrderPayResult
import ru.teldevex.petshop.network.models.response.PayResultResponse
import ru.teldevex.petshop.network.models.type.PayResultType
import mapper.toRecipient
import app.order.mapping2.toOrderStatus
import app.order.mapping2.toPaymentInfo
import app.order.mapping2.toDelivery
import app.order.mapping2.toOrderReceipt
import app.order.mapping2.toProduct
import app.order.mapping2.toOrderKind

class GetPurchaseResultUseCase(
    private val purchaseRepository: PurchaseRepository,
    private val autoOrderCacheRepository: FilterState,
    @RetainedMarker24 private val orderUpdateAction: EventSink<OrderAction>,
) {

    suspend operator fun invoke(purchaseId: Int, skipCache: Boolean): OrderPayResult {
        val payResult = purchaseRepository.getPurchaseResult(purchaseId)
        // With skipCache set, even a successful payment is neither broadcast nor applied to cached
        // auto-orders.
        if (skipCache) return payResult.toPurchaseResult()

        val result = payResult.toPurchaseResult()
        if (result.isSuccessResult) {
            // One action instance feeds both the broadcast and the cache update, so listeners and
            // cached patterns see the same status, payment and paid values.
            val purchaseAction = OrderAction.MakePurchase(
                orderId = result.id,
                orderStatus = result.orderStatus,
                payment = result.payment,
                paid = result.paid,
            )

            orderUpdateAction.broadcast(purchaseAction)
            // Runs after the broadcast; each item that filterItems hands to the lambda gets the
            // purchase applied through applyPurchase.
            autoOrderCacheRepository.filterItems(result.id) {
                it.applyPurchase(purchaseAction)
            }
        }
        return result
    }

    companion object {
        private fun PayResultResponse.toPurchaseResult(): OrderPayResult {
            // A response without an order throws here, and the exception propagates out of invoke
            // on both the skipCache path and the normal path.
            val order = order ?: throw IllegalArgumentException("Order shouldn't be null when resultType != process")
            // Only SUCCESS counts as success; any other result type gives false and skips the
            // broadcast and cache update.
            val success = resultType == PayResultType.SUCCESS
            return OrderPayResult(
                id = order.id,
                isSuccessResult = success,
                orderStatus = order.orderStatus.toOrderStatus(),
                paid = order.paid,
                notificationType = order.notificationType,
                recipient = order.recipient.toRecipient(),
                payment = order.paymentType.toPaymentInfo(),
                autoOrderPatternId = order.autoOrderPatternId,
                delivery = order.delivery.toDelivery(),
                products = order.products.map { it.toProduct() },
                receipt = order.receipt.toOrderReceipt(),
                resultType = resultType,
                cartType = order.orderType?.toOrderKind(),
            )
        }
    }
}
