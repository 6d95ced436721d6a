package app.cityreplacedi

import actionhandler.EventSink
import actionhandler.EventSource
import app.analytics.AnalyticsDispatcher
import app.callcenter2.CallCenterNavigator
import app.cityselection.CitySelectionResult
import app.di.inject.GetLocationInteractor
import app.di.inject.GetPopularCitiesUseCase
import app.di.inject.SearchCitiesUseCase
import app.di.inject.UpdateProfileCityUseCase
import app.error.ErrorHandler
import app.navigation10.DialogCoordinator
import domain.express.ExpressManager

/**
 * What the city selection sheet's component reads from the application's: the city use cases, the error handler,
 * the call center, the buses of the call center's closing and of the chosen city, analytics, the dialog coordinator.
 */
interface CitySelectionDependencies {
    fun errorHandler(): ErrorHandler
    fun getPopularCitiesUseCase(): GetPopularCitiesUseCase
    fun searchCitiesUseCase(): SearchCitiesUseCase
    fun getLocationInteractor(): GetLocationInteractor
    fun updateProfileCityUseCase(): UpdateProfileCityUseCase
    fun expressManager(): ExpressManager
    fun callCenterNavigator(): CallCenterNavigator
    fun closeCallCenterSource(): EventSource<Unit>
    fun citySelectionSink(): EventSink<CitySelectionResult>
    fun analyticsDispatcher(): AnalyticsDispatcher
    fun dialogCoordinator(): DialogCoordinator
}
