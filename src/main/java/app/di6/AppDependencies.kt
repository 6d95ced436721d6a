package app.di6

import actionhandler.EventBroadcaster
import android.content.Context
import api.PurchaseApi
import app.analytics.AnalyticsDispatcher
import app.di.provider.FilterState
import app.error.ErrorHandler
import app.location.CityRepository
import app.navigation10.PurchaseFlowCoordinator
import app.screen.ScreenDependencies
import auth.TokenManager
import petshop.network.api.AutoOrderApi
import petshop.network.api.ContentsApi
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import router.FlowRouter
import ru.teldevex.roboswag.core.observables.storable.b_2

/**
 * What the auto-orders tab's component (AppComponent) reads from the application: the root implements it.
 * flowRouter, paymentCallbackHandler and the two broadcasters are passed on unchecked.
 */
interface AppDependencies {
    fun screenDependencies(): ScreenDependencies
    fun filterState(): FilterState
    fun contentsApi(): ContentsApi
    fun cityRepository(): CityRepository
    fun stockChecker(): StockChecker
    fun ordersApi(): OrdersApi
    fun tokenManager(): TokenManager
    fun purchaseApi(): PurchaseApi
    fun context(): Context

    /** The order updates' bus (RetainedMarker24). */
    fun eventBroadcaster(): EventBroadcaster<*>

    /** The main screen's success messages (RetainedMarker20). */
    fun broadcaster(): EventBroadcaster<*>
    fun flowRouter(): FlowRouter?
    fun paymentCallbackHandler(): PurchaseFlowCoordinator?
    fun storable(): b_2<String, Boolean, Boolean>
    fun autoOrderApi(): AutoOrderApi
    fun analyticsDispatcher(): AnalyticsDispatcher
    fun errorHandler(): ErrorHandler
}
