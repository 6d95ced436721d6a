/*
 * Declares the app-wide object graph: each method hands out one dependency, on top of what
 * AppDependencies and DependencyProvider already expose. Many methods return EventBroadcaster, and
 * the return type alone cannot tell those bindings apart. The qualifier annotation on each method
 * picks the channel, and the method name carries no weight. Several pairs of methods share one
 * qualifier, so they resolve to the same binding under different names.
 */
package app.di8

import actionhandler.AddressEvents
import actionhandler.AuthEvents
import actionhandler.CartEvents
import actionhandler.CatalogEvents
import actionhandler.CheckoutEvents
import actionhandler.CitySelectionEvents
import actionhandler.EventBroadcaster
import actionhandler.FavoriteEvents
import actionhandler.MainEvents
import actionhandler.OrderEvents
import actionhandler.PaymentEvents
import actionhandler.PickupEvents
import actionhandler.PreferenceEvents
import actionhandler.PriceEvents
import actionhandler.SessionBroadcastEvents
import app.cart.PendingCartManager
import app.cart.PendingExpressCartManager
import app.cart2.CartStore
import app.di2.AppDependencies
import app.placemark.ContextStringProvider
import app.screen.DependencyProvider
import app.navigation10.DialogCoordinator
import favorites.FavoritesRepositoryImpl
import navigation.tabs.MainFlowCoordinator
import petshop.network.api.AutoOrderApi
import petshop.network.api.CartApi
import petshop.network.api.CatalogApi
import petshop.network.api.OrdersApi
import petshop.network.api.ProfileApi
import petshop.network.api.StockChecker
import promo.PromoController
import ru.teldevex.roboswag.core.observables.storable.Storable

interface AppComponent : AppDependencies, DependencyProvider {

    @CartEvents
    fun getCartEvents(): EventBroadcaster

    @MainEvents
    fun getBroadcaster(): EventBroadcaster

    fun getFavoritesRepository(): FavoritesRepositoryImpl

    @AuthEvents
    fun getSessionEvents(): EventBroadcaster

    @PriceEvents
    fun getPriceEvents(): EventBroadcaster

    @PickupEvents
    fun getPickupEvents(): EventBroadcaster

    @AddressEvents
    fun getAddressEvents(): EventBroadcaster

    @AddressEvents
    fun getRouteEvents(): EventBroadcaster

    @SessionBroadcastEvents
    fun getSessionBroadcaster(): EventBroadcaster

    @SessionBroadcastEvents
    fun getSessionBroadcaster2(): EventBroadcaster

    @FavoriteEvents
    fun getFavoriteBroadcaster(): EventBroadcaster

    @FavoriteEvents
    fun getFavoriteEvents(): EventBroadcaster

    @PickupEvents
    fun getPickupBroadcaster(): EventBroadcaster

    @CartEvents
    fun getCartBroadcaster(): EventBroadcaster

    fun getStockChecker(): StockChecker

    fun getOrdersApi(): OrdersApi

    fun getStorable(): Storable<String, String, String>

    @AuthEvents
    fun getAuthEvents(): EventBroadcaster

    fun getCartApi(): CartApi

    @CheckoutEvents
    fun getCheckoutEvents(): EventBroadcaster

    fun getCatalogApi(): CatalogApi

    fun getPendingCartManager(): PendingCartManager

    fun getMainFlowCoordinator(): MainFlowCoordinator

    @PriceEvents
    fun getDeliveryEvents(): EventBroadcaster

    @PreferenceEvents
    fun getPreferenceEvents(): EventBroadcaster

    @CatalogEvents
    fun getCatalogEvents(): EventBroadcaster

    fun getPendingExpressCartManager(): PendingExpressCartManager

    @MainEvents
    fun getMainBroadcaster(): EventBroadcaster

    @PaymentEvents
    fun getPaymentBroadcaster(): EventBroadcaster

    fun getDialogCoordinator(): DialogCoordinator

    @OrderEvents
    fun getOrderEvents(): EventBroadcaster

    fun getPromoController(): PromoController

    @PaymentEvents
    fun getPaymentEvents(): EventBroadcaster

    fun getAutoOrderApi(): AutoOrderApi

    fun getContextStringProvider(): ContextStringProvider

    @CitySelectionEvents
    fun getCitySelectionEvents(): EventBroadcaster

    fun getProfileApi(): ProfileApi

    fun getCartStore(): CartStore
}
