/*
 * Declares a dependency contract that extends DependencyProvider and exposes seven read-only
 * properties, which implementers supply and consumers only read.
 */
package app.cart.api

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker19
import app.di.inject.GetCityByCoordinatesUseCase
import app.location.CityRepository
import app.screen.DependencyProvider
import app.navigation10.DialogCoordinator
import auth.TokenManager
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker

interface CartApi : DependencyProvider {
    val getCartRepository: OrdersApi
    val getAnalytics: StockChecker
    val getStringProvider: GetCityByCoordinatesUseCase
    val getPriceFormatter: TokenManager
    val getImageLoader: CityRepository
    val getUserSession: DialogCoordinator
    /**
     * Of the seven properties, only getCheckoutRouter carries the RetainedMarker19 annotation.
     */
    @RetainedMarker19
    val getCheckoutRouter: EventBroadcaster
}
