/*
 * Declares the app-level dependency graph. Most members narrow properties inherited from
 * AppDependencies and DependencyProvider to concrete types. It also adds a shared FilterState, a
 * third EventBroadcaster and a CrashReporter. Three properties share the EventBroadcaster type:
 * primaryScheduler and backgroundScheduler both carry the RetainedMarker24 getter annotation,
 * while mainScheduler carries RetainedMarker06.
 */
package app.di7

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker06
import actionhandler.RetainedMarker24
import app.cart5.GetCartDataUseCase
import app.di.provider.FilterState
import app.di2.AppDependencies
import app.payments.PaymentCallbackHandler
import app.screen.DependencyProvider
import app.crash.CrashReporter
import content.ContentRepository
import app.promo.PromoController
import petshop.network.api.AutoOrderApi
import petshop.network.api.CitySelectionEvents
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import ru.teldevex.roboswag.core.observables.storable.b_2

interface AppComponent : AppDependencies, DependencyProvider {

    /**
     * Same type and same getter annotation as backgroundScheduler below.
     */
    @get:RetainedMarker24
    override val primaryScheduler: EventBroadcaster
    override val authRepository: GetCartDataUseCase
    override val storableCache: b_2<String,Boolean,Boolean>
    @get:RetainedMarker24
    override val backgroundScheduler: EventBroadcaster
    override val apiClient: OrdersApi
    override val preferences: StockChecker
    override val notifications: CitySelectionEvents
    override val localization: ContentRepository
    override val analytics2: PaymentCallbackHandler
    override val imageLoader2: PromoController
    override val networkMonitor: AutoOrderApi
    /**
     * Not an override, so only holders of this interface can reach the shared FilterState.
     */
    val filterState: FilterState

    @get:RetainedMarker06
    val mainScheduler: EventBroadcaster
    /*
        * Crash Reporting
        * */

    val crashReporter: CrashReporter

}
