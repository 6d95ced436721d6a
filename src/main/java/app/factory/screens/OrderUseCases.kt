package app.factory.screens

import app.order.usecase.GetOrderActionsUseCase
import app.order.usecase.GetOrderDetailsUseCase
import app.order.domain.OrderRepositoryHolder
import app.order.domain.GetAutoOrderPatternDetailsUseCase
// P13 pending P12 (declared nowhere): import purchase.RegisterPurchaseUseCase
// P13 pending P12 (declared nowhere): import purchase.RegisterTelteVelUseCase

class OrderUseCases(
    val getOrderDetails: GetOrderDetailsUseCase,
    val getOrderActions: GetOrderActionsUseCase,
    val sendOrderRating: OrderRepositoryHolder,
    getAutoOrderDetails: GetAutoOrderPatternDetailsUseCase,
    // P13 pending P12: val registerPurchaseUseCase: RegisterPurchaseUseCase,
    // P13 pending P12: val registerTelteVelUseCase: RegisterTelteVelUseCase
)
