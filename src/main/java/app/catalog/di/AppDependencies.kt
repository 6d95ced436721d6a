package app.catalog.di

import actionhandler.EventBroadcaster
import actionhandler.EventSink
import actionhandler.EventSource
import android.content.Context
import app.cart.PendingCartManager
import app.cart2.CartStore
import app.catalog.model.CategoryInfo
import app.messaging.MessageSender
import app.messaging.ValueHolder
import domain.express.ExpressManager
import app.listeners.ResultListener
import app.location.CityRepository
import app.navigation10.PurchaseFlowCoordinator
import app.screen.ScreenDependencies
import app.screens.AutoOrderScreenListener
import auth.SessionStore
import auth.TokenManager
import catalog.Logger
import petshop.network.api.AutoOrderApi
import petshop.network.api.CartApi
import petshop.network.api.CatalogApi
import petshop.network.api.OrdersApi
import api.PurchaseApi
import petshop.network.api.StockChecker
import ru.teldevex.roboswag.core.observables.storable.b_2

/**
 * What the catalog component (CatalogCategoriesComponent) reads from the application component, each call by call
 * (the root component implements it: app.di5.AppComponent extends it).
 */
interface AppDependencies {
    fun screenDependencies(): ScreenDependencies
    fun context(): Context
    fun tokenManager(): TokenManager
    fun sessionStore(): SessionStore
    fun tokenStorage(): b_2<String, String, String>
    fun catalogApi(): CatalogApi
    fun paymentApi(): PurchaseApi
    fun cartApi(): CartApi
    fun autoOrderApi(): AutoOrderApi
    fun stockChecker(): StockChecker
    fun ordersApi(): OrdersApi
    fun cityRepository(): CityRepository
    fun cartStore(): CartStore
    fun pendingCartManager(): PendingCartManager
    fun cartInformer(): EventBroadcaster<String>
    fun expressManager(): ExpressManager?

    // The catalog coordinator's collaborators, in its constructor's order after the router.
    fun tabCoordinator(): Logger?
    fun paymentCallbackHandler(): PurchaseFlowCoordinator?
    fun navigator(): ResultListener?
    fun notifier(): AutoOrderScreenListener?

    /** The catalog tab's router holder (its navigation stack in the tab host). */
    fun catalogCicerone(): ValueHolder<MessageSender>

    // The catalog's data sources: chosen categories, the preference sink and the details events.
    fun categoriesEvents(): EventSource<CategoryInfo>
    fun detailsEvents(): EventSink<Unit>
    fun cartEvents(): EventSource<Unit>?
}
