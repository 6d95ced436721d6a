package addresses

import app.ui.notification.OrderDetail
import checkout.model.Order
import rating.RatingState
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.OrderType

/** The rows of the order screen, in the order BaseOrderViewModel.buildOrderItems puts them. */
sealed class OrderFormItem {
    /** The order's number and status. */
    data class Header(val order: Order) : OrderFormItem()

    /** The order's delivery. */
    data class Info(val order: Order) : OrderFormItem()

    /** The rating row of a completed courier order (app.rating.RatingView), in its [state]; HIDDEN is never listed. */
    data class Rating(val state: RatingState) : OrderFormItem()

    /** The order's products. */
    data class Products(val order: Order, val orderType: OrderType) : OrderFormItem()

    /** Delivery, recipient and payment details. */
    data class Details(val details: List<OrderDetail>, val orderType: OrderType, val deliveryType: DeliveryType) : OrderFormItem()

    /** What the screen appends after the common rows. */
    class Extra : OrderFormItem()
}
