/*
 * Dependency contract that extends AppDependencies and DependencyProvider with accessors for API,
 * state and store objects. The method names often differ from the types they return; getNavigator,
 * for one, returns ContentsApi. Implementers supply every object, and getHeaderBar is the only
 * accessor that carries RetainedMarker24.
 */
package app.di6

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker24
import app.payments.PaymentCallbackHandler
import app.di.provider.FilterState
import app.screen.DependencyProvider
import app.di2.AppDependencies
import app.autoorder.PermissionsStore
import petshop.network.api.AutoOrderApi
import petshop.network.api.ContentsApi
import petshop.network.api.OrdersApi
import petshop.network.api.ProfileState
import petshop.network.api.StockChecker
import ru.teldevex.roboswag.core.observables.storable.b_2

interface FeatureComponent: AppDependencies, DependencyProvider {

    @RetainedMarker24
    fun getHeaderBar(): EventBroadcaster

    fun getNavigator(): ContentsApi

    fun getStorableCache(): b_2<String, Boolean, Boolean>

    fun getRepository(): FilterState

    fun getOrdersNavigator(): OrdersApi

    fun getStrings(): StockChecker
    fun promoRepository(): PermissionsStore
    fun currencyFormatter(): AutoOrderApi
    fun addressRepository(): ProfileState
    fun preferencesStore(): PaymentCallbackHandler
}
