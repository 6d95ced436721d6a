package pickup2

import app.order.payment.OrdersRepository

/**
 * The order form's pickup points (OrdersRepository.getOrderPickups). The form only holds it (OrderFormUseCases);
 * no caller in the sources calls a member yet.
 */
class GetOrderPickupPointsUseCase(val ordersRepository: OrdersRepository)
