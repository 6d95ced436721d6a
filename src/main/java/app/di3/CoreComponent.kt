/*
 * Extends AppDependencies and DependencyProvider with provision methods for shared infrastructure.
 * Five of them return a ProductDetailsTracker and differ only by qualifier annotation. The rest
 * expose network APIs, use cases, coordinators and a storable whose accessor names do not match
 * their return types.
 */
package app.di3

import actionhandler.ComputationQualifier
import actionhandler.EventQualifier
import actionhandler.MainQualifier
import actionhandler.ProductDetailsTracker
import actionhandler.UiQualifier
import app.cart2.CartStore
import app.cart5.GetCartDataUseCase
import app.di2.AppDependencies
import app.favorite.GetFavoritesCountUseCase
import app.payments.PaymentCallbackHandler
import app.placemark.ContextStringProvider
import app.profile2.ProfileFlowCoordinatorImpl
import app.profile2.ProfileFlowProvider
import app.screen.DependencyProvider
import editdialog.EditDialogViewModel
import app.navigation10.DialogCoordinator
import petshop.network.api.AuthApi
import petshop.network.api.CitySelectionEvents
import petshop.network.api.ContentsApi
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker

interface CoreComponent : AppDependencies, DependencyProvider {

    /**
     * The qualifier annotation, not the method name, is what separates these five same-typed
     * entries.
     */
    @UiQualifier
    fun uiScheduler(): ProductDetailsTracker

    @MainQualifier
    fun mainScheduler(): ProductDetailsTracker

    @ComputationQualifier
    fun computationScheduler(): ProductDetailsTracker

    /**
     * This entry has the same qualifier and return type as computationScheduler, so a graph keyed
     * on qualifier and type treats both as one dependency.
     */
    @ComputationQualifier
    fun backgroundScheduler(): ProductDetailsTracker

    @EventQualifier
    fun eventBroadcaster(): ProductDetailsTracker

    fun apiService(): CartStore

    /**
     * The name says repository, but callers get an EditDialogViewModel; go by the return type.
     */
    fun authRepository(): EditDialogViewModel

    fun favoritesRepository(): ContextStringProvider

    fun cityRepository(): ContentsApi

    fun orderRepository(): OrdersApi

    fun notificationExtractoToken(): StockChecker

    fun promoRepository(): AuthApi

    fun analyticsTracker(): ProfileFlowProvider

    fun preferencesStore(): PaymentCallbackHandler

    fun cityStorage(): ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String>

    fun addressRepository(): GetFavoritesCountUseCase

    fun networkClient(): GetCartDataUseCase

    fun resourceManager(): ProfileFlowCoordinatorImpl

    fun userRepository(): CitySelectionEvents

    /**
     * Returns the DialogCoordinator type that the city selection code sends its catalog and stores
     * commands through.
     */
    fun cityChangeSink(): DialogCoordinator

}
