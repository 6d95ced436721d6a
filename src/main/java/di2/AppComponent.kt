/*
 * Declares the accessors for the app's shared objects: a Context, a Retrofit, APIs, repositories,
 * managers and six EventBroadcaster getters. It also inherits everything from
 * app.di.component.AppComponent and DependencyProvider. Each accessor takes no arguments and only
 * states the type it returns.
 */
package di2

import actionhandler.BackgroundScheduler
import actionhandler.ComputationScheduler
import actionhandler.EventBroadcaster
import actionhandler.IoScheduler
import actionhandler.NetworkScheduler
import actionhandler.UiScheduler
import android.content.Context
import app.domain.profile.PostCityByUuidUseCase
import app.location.CityRepository
import app.error.ErrorHandler
import app.screen.DependencyProvider
import placemark.PlacemarkImageFactory
import retrofit2.Retrofit
import domain.express.ExpressManager
import petshop.network.api.OrdersApi
import petshop.network.api.StockChecker
import app.navigation10.DialogCoordinator
import token.TokenManager

interface AppComponent: app.di.component.AppComponent, DependencyProvider {
    /**
     * Six getters here return EventBroadcaster, so the annotation on each one is what tells them
     * apart.
     */
    @BackgroundScheduler
    fun getBackgroundScheduler(): EventBroadcaster
    fun getContext(): Context

    @ComputationScheduler
    fun getComputationScheduler(): EventBroadcaster
    fun getProfileApi(): OrdersApi

    @IoScheduler
    fun getIoScheduler(): EventBroadcaster

    fun getResourceProvider(): ErrorHandler

    @NetworkScheduler
    fun getNetworkScheduler(): EventBroadcaster

    fun getTokenStorage(): CityRepository
    fun getNavigator(): PostCityByUuidUseCase
    fun getRecipientApi(): StockChecker

    @IoScheduler
    fun getMainScheduler(): EventBroadcaster
    fun getCrashReporter(): ExpressManager
    fun getImageLoader(): DialogCoordinator
    fun getRetrofit(): Retrofit
    @UiScheduler
    fun getUiScheduler(): EventBroadcaster
    fun getFileStorage(): PlacemarkImageFactory
    fun getAnalytics(): TokenManager
}
