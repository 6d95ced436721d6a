/*
 * Contract a screen's dependency provider must fulfil, exposing the token manager, content and
 * order APIs, city repository and stock checker to screens.
 */
package app.screen.deps

import petshop.network.api.ContentsApi
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import app.location.CityRepository
import app.screen.DependencyProvider
import auth.TokenManager

interface ScreenDependencies : DependencyProvider {
    fun getTokenManager(): TokenManager

    fun getContentsApi(): ContentsApi
    fun getOrdersApi(): OrdersApi

    fun getCityRepository(): CityRepository

    fun getStockChecker(): StockChecker
}
