/*
 * Declares accessors that a product screen can pull its dependencies from, in addition to
 * everything AppDependencies and DependencyProvider expose. The interface holds no state and needs
 * no call order. Each function only names a type that an implementation must supply.
 */
package app.di.products

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker04
import actionhandler.RetainedMarker06
import actionhandler.RetainedMarker18
import actionhandler.RetainedMarker28
import app.cart.PendingCartManager
import app.cart.PendingExpressCartManager
import app.cart2.CartStore
import app.di2.AppDependencies
import app.screen.DependencyProvider
import cart.CartRepository
import domain.express.ExpressManager
import favorites.FavoritesRepositoryImpl
import navigation.Navigator
import petshop.network.api.AutoOrderApi
import petshop.network.api.CartApi
import petshop.network.api.CatalogApi
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import promo.PromoController
import resources.ResourceProvider

interface ProductScreenComponent : AppDependencies, DependencyProvider {
    @RetainedMarker04
    fun footerButtonStyle(): EventBroadcaster

    /**
     * accentButtonStyle and primaryButtonStyle share both the annotation and the return type, so
     * only the function name tells them apart.
     */
    @RetainedMarker06
    fun accentButtonStyle(): EventBroadcaster

    @RetainedMarker06
    fun primaryButtonStyle(): EventBroadcaster

    @RetainedMarker18
    fun tertiaryButtonStyle(): EventBroadcaster

    /**
     * secondaryButtonStyle and secondaryBroadcaster are likewise paired under RetainedMarker28.
     */
    @RetainedMarker28
    fun secondaryButtonStyle(): EventBroadcaster

    @RetainedMarker28
    fun secondaryBroadcaster(): EventBroadcaster

    /**
     * Callers receive exactly the declared type, so productMapper yields a CatalogApi and
     * imageLoader a StockChecker.
     */
    fun analyticsTracker(): ExpressManager
    fun dialogController(): CartApi
    fun pendingCartManager(): PendingCartManager
    fun stockChecker(): FavoritesRepositoryImpl
    fun featureFlags(): PromoController
    fun navigator(): Navigator
    fun cartStore(): CartStore
    fun productMapper(): CatalogApi
    fun productStore(): OrdersApi
    fun resourceProvider(): ResourceProvider
    fun autoOrderApi(): AutoOrderApi
    fun promoProvider(): PendingExpressCartManager
    fun cartRepository(): CartRepository
    fun imageLoader(): StockChecker
}
