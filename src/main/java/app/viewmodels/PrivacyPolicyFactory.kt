package app.viewmodels

import app.placemark.ContextStringProvider
import app.products.args.CheckoutResult
import app.screen.ScreenDependencies
import dagger.internal.Provider
import privacypolicy.Callback
import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyViewModel

/**
 * Builds the privacy-policy view model: the page's arguments at call time, the rest from the
 * component's providers (screen dependencies, the close callback, string resources).
 */
class PrivacyPolicyFactory(
    private val dependencies: Provider<*>,
    private val coordinator: Provider<*>,
    private val resources: Provider<*>,
) {
    fun get(args: CheckoutResult): PrivacyPolicyViewModel = PrivacyPolicyViewModel(
        args,
        dependencies.get() as ScreenDependencies,
        coordinator.get() as Callback,
        resources.get() as ContextStringProvider,
    )
}
