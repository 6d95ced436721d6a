package app.autoorder7

import app.autoorder4.AutoOrderCacheHolder
import app.autoorder4.DeleteAutoOrderUseCase
import app.autoorder4.EditAutoOrderStatusUseCase
import app.autoorder4.EditAutoOrderUseCase
import app.di.inject.GetLocationInteractor
import app.order.domain.GetAutoOrderPatternDetailsUseCase
import app.order.payment.OrdersRepository
import app.order.usecase.GetOrderActionsUseCase
import purchase.RegisterTelteVelUseCase
import purchase.RegisterPurchaseUseCase
import content.usecase.GetContentsInteractor

/**
 * Набор usecase-ов автозакупки
 */
class AutoOrderInteractors(
    val getAutoOrderFormDataUseCase: GetAutoOrderFormDataUseCase,
    val ordersRepository: OrdersRepository, // the order's details (GetOrderDetailsUseCase, listed, builds checkout.model.Order, declared nowhere)
    val getAutoOrderPatternDetailsUseCase: GetAutoOrderPatternDetailsUseCase,
    val getContentsInteractor: GetContentsInteractor,
    val getOrderActionsUseCase: GetOrderActionsUseCase,
    val getAutoOrderDeliveryDatesUseCase: GetAutoOrderDeliveryDatesUseCase,
    val getLocationInteractor: GetLocationInteractor,
    val registerPurchaseUseCase: RegisterPurchaseUseCase,
    val registerTelteVelUseCase: RegisterTelteVelUseCase,
    val editAutoOrderStatusUseCase: EditAutoOrderStatusUseCase,
    val editAutoOrderUseCase: EditAutoOrderUseCase,
    val deleteAutoOrderUseCase: DeleteAutoOrderUseCase,
    val getAutoOrderFlowUseCase: AutoOrderCacheHolder
)
