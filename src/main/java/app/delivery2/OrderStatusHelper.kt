/*
 * Decides whether an order with pickup delivery is still awaiting pickup. The check lives in a
 * stateless companion function, so no Context or instance is needed to call it.
 */
package app.delivery2

import android.content.Context
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.OrderStatusCode

class OrderStatusHelper(
    val context: Context
) {

    companion object {

        /**
         * Ожидание получения в ПВЗ
         */
        fun isAwaitingPickup(deliveryType: DeliveryType?, orderStatusCode: OrderStatusCode?): Boolean =
            deliveryType == DeliveryType.PICKUP
                && orderStatusCode != OrderStatusCode.CANCELED
                && orderStatusCode != OrderStatusCode.COMPLETED
                && orderStatusCode != OrderStatusCode.PICKUP_READY
    }
}
