/*
 * Declares a dependency container that extends DependencyProvider and adds one no-argument
 * accessor per dependency. These cover network APIs, the token manager, repositories, cart
 * managers and five EventBroadcaster instances. The return types, not the function names, show
 * what each accessor hands out. A caller obtains a dependency simply by calling the matching
 * function.
 */
package app.search.bridge

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker06
import actionhandler.RetainedMarker18
import actionhandler.RetainedMarker20
import actionhandler.RetainedMarker28
import app.analytics.AnalyticsDispatcher
import app.cart.PendingCartManager
import app.cart.PendingExpressCartManager
import app.cart2.CartStore
import app.location.CityRepository
import app.placemark.ContextStringProvider
import app.screen.DependencyProvider
import favorites.FavoritesRepositoryImpl
import auth.TokenManager
import domain.express.ExpressManager
import petshop.network.api.AutoOrderApi
import petshop.network.api.CartApi
import petshop.network.api.CatalogApi
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import ru.teldevex.roboswag.core.observables.storable.b_2
import usecases.UseCasesManager

interface AppComponent: DependencyProvider {

    // ----------------------------менеджер для запросов в сеть---------------------------------------
    fun catalogRemote(): CatalogApi

    fun settingsStore(): b_2<String, String,String>

    fun catalogRepositoryApi(): OrdersApi

    fun cacheManager(): AnalyticsDispatcher
    fun preferences(): FavoritesRepositoryImpl

    fun imageLoader(): UseCasesManager

    fun errorMapper(): ExpressManager

    fun crashReporter(): PendingCartManager
    fun productsApi(): StockChecker

    //---------- менеджер авторизации
    fun tokenManager(): TokenManager

    fun storage(): CityRepository

     fun dateFormatter(): CartStore

     fun favoritesApi(): CartApi

     fun orderApi(): AutoOrderApi

    fun analytics(): ContextStringProvider


    /**
     * Five accessors from here on return the same EventBroadcaster type. In the shown code they
     * differ only by their marker annotation, and two of them share RetainedMarker06.
     */
    @RetainedMarker06
    fun secondaryButtonStyle(): EventBroadcaster

    @RetainedMarker06
    fun ghostButtonStyle(): EventBroadcaster

    @RetainedMarker28
    fun primaryButtonStyle(): EventBroadcaster

    @RetainedMarker18
    fun tertiaryButtonStyle(): EventBroadcaster

    @RetainedMarker20
    fun dangerButtonStyle(): EventBroadcaster

    fun navigator(): PendingExpressCartManager
}
