/*
 * A dependency provider contract that extends DependencyProvider. It exposes EventBroadcaster,
 * ContextStringProvider, OrdersApi, TokenManager, CityRepository, StockChecker,
 * GetProfileAddressesUseCase, ExpressManager, b_2 and DialogCoordinator instances to a feature. Go
 * by the return types here, because the getter names do not describe what is returned.
 */
package app.navigation5

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker14
import actionhandler.RetainedMarker20
import app.screen.DependencyProvider
import app.domain.profile.GetProfileAddressesUseCase
import app.location.CityRepository
import app.placemark.ContextStringProvider
import auth.TokenManager
import domain.express.ExpressManager
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import ru.teldevex.roboswag.core.observables.storable.b_2
import app.navigation10.DialogCoordinator

interface FeatureDependencies : DependencyProvider {
    /**
     * This getter and the next both return EventBroadcaster. Their only difference besides the
     * name is the qualifier annotation, so keep each annotation on its own getter.
     */
    @RetainedMarker14
    fun getMainDispatchers(): EventBroadcaster
    @RetainedMarker20
    fun getIoDispatchers(): EventBroadcaster
    fun getRemoteConfig(): ContextStringProvider
    fun getAnalyticsTracker(): OrdersApi
    fun getSessionStore(): TokenManager
    fun getCartRepository(): CityRepository
    fun getFeatureFlags(): StockChecker
    fun getImageLoader(): GetProfileAddressesUseCase
    fun getNavigationRouter(): ExpressManager
    fun getObservableStorage(): b_2<String, String, String>
    fun getLocalization(): DialogCoordinator
}
