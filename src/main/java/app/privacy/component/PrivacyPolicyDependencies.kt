package app.privacy.component

import app.analytics.Analytics
import app.placemark.ContextStringProvider
import app.screen.DependencyProvider

/**
 * What the privacy policy feature needs from its host: analytics and a navigator.
 */
interface PrivacyPolicyDependencies : DependencyProvider {
    fun getAnalytics(): Analytics

    fun getNavigator(): ContextStringProvider
}
