/*
 * Injects the privacy policy fragment and supplies the factory for its view model.
 */
package app.privacy.component

import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyFragment
import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyViewModel

interface PrivacyPolicyComponent {
    fun inject(fragment: PrivacyPolicyFragment)

    fun getBuilder(): PrivacyPolicyViewModel.Factory
}
