/*
 * Declares what a debug panel component exposes on top of DependencyProvider, such as a token
 * manager, device info, the authentication API and a string provider. Two return types are import
 * aliases: SystemBarInsetsListener names ClientIdStore, and FeatureFlags names ApiRepository.
 */
package app.debug.di

import auth.TokenManager
import app.storage.ClientIdStore as SystemBarInsetsListener
import app.edgetoedge.EdgeToEdgeRepositoryImpl
import app.api.ApiRepository as FeatureFlags
import app.placemark.ContextStringProvider
import app.screen.DependencyProvider
import environment.DeviceInfoProvider
import environment.MessagingServiceProviderImpl
import petshop.network.api.AuthApi

interface DebugPanelComponent2 : DependencyProvider {
    fun tokenManager(): TokenManager

    fun systemBarInsetsListener(): SystemBarInsetsListener

    fun deviceInfoProvider(): DeviceInfoProvider

    fun edgeToEdgeRepository(): EdgeToEdgeRepositoryImpl

    fun featureFlags(): FeatureFlags

    fun messagingServiceProvider(): MessagingServiceProviderImpl

    fun contextStringProvider(): ContextStringProvider

    fun authApi(): AuthApi
}
