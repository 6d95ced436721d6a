/*
 * Declares the two dependency contracts of the more feature. MoreComponent2 lists the screens it
 * injects into and the repositories it hands out. MoreDependencies lists the services it must
 * obtain from a parent, on top of the core and screen-dependency contracts it extends.
 */
package app.more2

import app.analytics.AnalyticsTracker
import app.auth.AuthManager
import app.catalog.CatalogRepository
import app.catalog.CatalogScreen
import app.core.CoreDependencies
import app.data.CartRepository
import app.data.OrderRepository
import app.data.SettingsRepository
import app.data.UserRepository
import app.dialog.DialogScreen
import app.location.LocationProvider
import app.network.ApiClient
import app.network.Primary
import app.screen.ScreenDependenciesProvider
import feature.more.data.MoreRepository
import feature.more.menu.MenuScreen
import ru.midabex.app.feature_more.screen.MoreFragment

/**
 * Injects the more feature's screens and exposes its repositories.
 */
internal interface MoreComponent2 {
    /**
     * The inject overloads differ only by parameter type, so every screen type that needs
     * injection must have its own method here.
     */
    fun inject(screen: DialogScreen)

    fun inject(fragment: MoreFragment)

    fun moreRepository(): MoreRepository

    fun inject(screen: MenuScreen)

    fun inject(screen: CatalogScreen)

    fun catalogRepository(): CatalogRepository
}

/**
 * What the more feature takes from its parent component.
 */
interface MoreDependencies : CoreDependencies, ScreenDependenciesProvider {
    fun userRepository(): UserRepository

    @Primary
    fun apiClient(): ApiClient

    /**
     * The fully qualified return type is a storable whose three type parameters are all String.
     */
    fun stringStorable(): ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String>

    fun authManager(): AuthManager

    fun orderRepository(): OrderRepository

    fun cartRepository(): CartRepository

    fun settingsRepository(): SettingsRepository

    fun analyticsTracker(): AnalyticsTracker

    fun locationProvider(): LocationProvider
}
