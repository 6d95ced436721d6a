/*
 * Declares what a core component exposes beyond OrderScreenDependencies and DependencyProvider: a
 * context, several repositories and APIs, a currency provider and two event broadcasters.
 */
package app.login

import actionhandler.BiometricPromptMarker
import actionhandler.EventBroadcaster
import actionhandler.SecureBiometricPromptMarker
import android.content.Context
import app.dialog.OrderScreenDependencies
import app.screen.DependencyProvider
import app.auth.LoginRepositoryImpl
import app.location.CityRepository
import currency.CurrencyProvider
import petshop.network.api.StockChecker
import petshop.network.api.OrdersApi

internal interface CoreComponent :
    OrderScreenDependencies,
    DependencyProvider {

    fun getUiComponent(): OrdersApi

    fun getContext(): Context

    fun getNavigator(): CityRepository

    fun getSessionStore(): LoginRepositoryImpl

    fun getCartRepository(): StockChecker

    fun getCurrencyProvider(): CurrencyProvider

    /**
     * Both broadcaster getters return the same type, so only the qualifier annotation tells their
     * bindings apart.
     */
    @BiometricPromptMarker
    fun biometricPrompt(): EventBroadcaster

    @SecureBiometricPromptMarker
    fun secureBiometricPrompt(): EventBroadcaster
}
