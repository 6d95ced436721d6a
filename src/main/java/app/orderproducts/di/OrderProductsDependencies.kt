package app.orderproducts.di

import actionhandler.EventSink
import actionhandler.EventSource
import android.content.Context
import api.PurchaseApi
import app.analytics.AnalyticsDispatcher
import app.analytics2.EventTypeFilter
import app.cityselection.CitySelectionResult
import app.di.provider.FilterState
import app.error.ErrorHandler
import app.location.CityRepository
import app.ui.screens.BaseTopBarCoordinator
import app.viewmodel.StoreOwner
import auth.TokenManager
import checkout.model.OrderPaymentType
import navigation.PurchaseResultCoordinator
import order.updates.OrderAction
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker

/**
 * What OrderProductsComponent takes from the root (the root implements it): the purchase API and token manager of the
 * purchase repository, the result's routes, buses and analytics, and the top bar's dependencies. Several getters are
 * named otherwise than what they return (getCitySelectionEvents is the purchase API, getLogger the order updates' bus,
 * getNetwork the result's routes, getResources the payment type sheet's choices).
 */
internal interface OrderProductsDependencies {
    fun getContext(): Context
    fun getCityRepository(): CityRepository
    fun getStockChecker(): StockChecker
    fun getOrdersApi(): OrdersApi
    fun getTokenManager(): TokenManager
    fun getSettingsStore(): BaseTopBarCoordinator
    fun getErrorHandler(): ErrorHandler
    fun getStoreOwner(): StoreOwner
    fun getPhoneNumberPreference(): EventSink<String>
    fun getUserPreference(): EventSource<CitySelectionResult>
    fun getIsCityStatusPreference(): EventSource<Boolean>
    fun getCurrentScreenParameterProvider(): EventTypeFilter
    fun getAnalyticsDispatcher(): AnalyticsDispatcher
    fun getCitySelectionEvents(): PurchaseApi
    fun getFilterState(): FilterState
    fun getLogger(): EventSink<OrderAction>
    fun getNetwork(): PurchaseResultCoordinator
    fun getResources(): EventSource<OrderPaymentType>
}
