/*
 * Forwards to the upstream collector only values that are OrderAction.ChangePaymentType; any other
 * value is dropped silently, whatever T is.
 */
package app.purchase.confirm

import kotlinx.coroutines.flow.FlowCollector
import order.updates.OrderAction

internal class FilterIsInstanceCollector<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is OrderAction.ChangePaymentType) {
            upstream.emit(value)
        }
    }
}
