/*
 * Lists what the privacy policy feature needs from its host, beyond DependencyProvider.
 */
package app.privacy.component

import privacypolicy.Callback
import app.placemark.ContextStringProvider
import app.screen.DependencyProvider

interface PrivacyPolicyDependencies : DependencyProvider {
    fun getAnalytics(): Callback

    fun getNavigator(): ContextStringProvider
}
