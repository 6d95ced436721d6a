/*
 * Extends DependencyProvider with getters through which a feature obtains app-wide services from
 * one implementation. These services include networking, storage, coroutine dispatchers, logging
 * and remote config.
 */
package app.dependencies

import actionhandler.RetainedMarker
import actionhandler.Router
import app.crash.CrashReporterWrapper
import app.features.FeatureFlagProvider
import app.logging.Logger
import app.network.HttpClient
import app.remoteconfig.ConfigProvider
import app.screen.DependencyProvider
import app.settings.SettingsRepository
import app.storage.KeyValueStorage
import petshop.network.api.AnalyticsService
import petshop.network.api.CoroutineDispatchers

interface FeatureDependencies : DependencyProvider {
    fun getAnalytics(): AnalyticsService

    fun getStorage(): KeyValueStorage

    fun getNetwork(): HttpClient

    fun getFeatureFlags(): FeatureFlagProvider

    fun getDispatchers(): CoroutineDispatchers

    fun getLogger(): Logger

    fun getSettings(): SettingsRepository

    /**
     * This is the only getter in the interface that carries RetainedMarker.
     */
    @RetainedMarker
    fun getRouter(): Router

    fun getCrashReporter(): CrashReporterWrapper

    fun getConfig(): ConfigProvider
}
