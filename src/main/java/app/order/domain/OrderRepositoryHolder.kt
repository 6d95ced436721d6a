package app.order.domain

import app.order.payment.OrdersRepository

/**
 * Wraps the orders repository so it can be passed around as one dependency.
 */
class OrderRepositoryHolder(val ordersRepository: OrdersRepository)
