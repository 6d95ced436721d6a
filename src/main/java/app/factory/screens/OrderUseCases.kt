/*
 * Bundles the order details, actions, rating, purchase and TelteVel registration dependencies into
 * one object whose exposed properties are read-only and set only through the constructor.
 */
package app.factory.screens

import app.order.usecase.GetOrderActionsUseCase
import app.order.usecase.GetOrderDetailsUseCase
import app.order.domain.OrderRepositoryHolder
import app.order.domain.GetAutoOrderPatternDetailsUseCase
import purchase.RegisterPurchaseUseCase
import purchase.RegisterTelteVelUseCase

class OrderUseCases(
    val getOrderDetails: GetOrderDetailsUseCase,
    val getOrderActions: GetOrderActionsUseCase,
    val sendOrderRating: OrderRepositoryHolder,
    getAutoOrderDetails: GetAutoOrderPatternDetailsUseCase,
    val registerPurchaseUseCase: RegisterPurchaseUseCase,
    val registerTelteVelUseCase: RegisterTelteVelUseCase
)
