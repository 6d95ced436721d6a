package app.location_selector.di

import app.location.CityRepository
import app.location_selector.domain.LocationPermissionEvents
import app.navigation10.DialogCoordinator
import app.screen.ScreenDependencies
import app.usecase.UpdateLocationInteractor
import auth.TokenManager
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker

/**
 * What the location bar (LocationSelectorScreen) reads of the app's graph, found by this interface in the
 * component dependencies.
 */
interface LocationSelectorDeps {
    fun getDependencies(): ScreenDependencies
    fun getUpdateLocationInteractor(): UpdateLocationInteractor
    fun getCityRepository(): CityRepository
    fun getProfileApi(): StockChecker
    fun getOrdersApi(): OrdersApi
    fun getTokenManager(): TokenManager
    /** Opens the location screen for the args it is given. */
    fun dialogCoordinator(): DialogCoordinator
    fun getLocationPermissionEvents(): LocationPermissionEvents
}
