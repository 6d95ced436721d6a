/*
 * Maps an upcoming order's status code to the drawable for its status icon. CREATED, CONFIRMED and
 * IN_PICK share the confirmed icon, and codes without a mapping give null.
 */
package app.order.icon

import androidx.compose.runtime.Composable
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import checkout.model.UpcomingOrder

@Composable
fun UpcomingOrder.orderStatusIcon(): Int? {
    return when (orderStatus.code) {
        OrderStatusCode.CREATED -> R.drawable.ic_product_upcoming_order_confirmed
        OrderStatusCode.CONFIRMED,
        OrderStatusCode.IN_PICK,
        -> R.drawable.ic_product_upcoming_order_confirmed
        OrderStatusCode.ASSEMBLED -> R.drawable.ic_product_upcoming_order_assembled
        OrderStatusCode.ON_PAYMENT -> R.drawable.ic_product_upcoming_order_on_payment
        OrderStatusCode.DELIVERING -> R.drawable.ic_product_upcoming_order_delivering
        else -> null
    }
}
