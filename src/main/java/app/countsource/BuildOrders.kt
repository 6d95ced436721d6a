package app.countsource

import app.autoorder2.AutoOrder
import app.autoorder2.AutoOrderDelivery
import app.cart3.Receipt
import checkout.model.DeliveryDate
import checkout.model.OrderStatus
import checkout.model.Payment
import checkout.model.Product

/**
 * the order form's upcoming deliveries as timeline rows (OrdersTimelineDelegate's): one not yet placed,
 * unpaid order per delivery date, each with the cart's products, receipt and the chosen payment.
 */
fun buildOrders(steps: List<DeliveryDate>, products: List<Product>, receipt: Receipt, paymentInfo: Payment?): List<AutoOrder> =
    steps.mapIndexed { index, date ->
        AutoOrder(index, OrderStatus(null, null), receipt, paymentInfo, AutoOrderDelivery(date), products, null, false)
    }
