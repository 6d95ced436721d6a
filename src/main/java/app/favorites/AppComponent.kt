/*
 * Declares the dependencies this component hands out on top of DependencyProvider: Android
 * context, analytics, navigation, formatters, logging, stock checking, dispatchers, location and
 * button styles. Some are exposed as properties and others as functions.
 */
package app.favorites

import android.content.Context
import app.screen.DependencyProvider
import petshop.network.api.StockChecker
import ru.teldevex.roboswag.core.observables.storable.Storable

interface AppComponent : DependencyProvider {

    val context: Context
    val analytics: Analytics
    val navigator: Navigator
    val dateFormatter: DateFormatter
    val promoProvider: PromoProvider
    val crashReporter2: CrashReporter
    val savedSelectionStorage: Storable<String, String, String>

    val logger: Logger
    val stockChecker: StockChecker
    val strings: Strings
    fun dialogController(): DialogController
    fun analyticsTracker(): AnalyticsTracker
    fun priceFormatter(): PriceFormatter
    fun currencyFormatter(): CurrencyFormatter

    val ioDispatchers: CoroutinesDispatchers

    val locationProvider: LocationProvider
    /**
     * The three ButtonStyle properties share a type and are told apart only by their getter
     * annotations: two carry RetainedUnit and one carries SecondaryStyle.
     */
    @get:RetainedUnit val buttonStyle: ButtonStyle
    @get:RetainedUnit val ghostButtonStyle: ButtonStyle
    @get:SecondaryStyle val secondaryButtonStyle: ButtonStyle
}
