/*
 * Builds the privacy-policy screen for navigation: each createFragment call returns a new
 * PrivacyPolicyFragment that carries the given CheckoutResult as a parcelable argument.
 */
package privacypolicy

import androidx.fragment.app.Fragment
import app.products.args.CheckoutResult
import app.ui.util.putParcelableArgument
import navigation.FragmentScreen
import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyFragment

class PrivacyPolicyFragmentFactory(val args: CheckoutResult) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return PrivacyPolicyFragment().apply {
            // The key is private here, so the fragment must read the argument back using this
            // exact string.
            putParcelableArgument(ARGUMENTS_KEY, args)
        }
    }

    private companion object {
        const val ARGUMENTS_KEY = "ARGUMENTS_KEY"
    }
}
