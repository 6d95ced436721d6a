/*
 * Hosts the privacy-policy screen as a Compose fragment that reads CheckoutResult from its
 * arguments and injects itself on attach. It builds PrivacyPolicyViewModel lazily through
 * OwnerResolver's factory with those args. Content renders the collected state, routes actions to
 * handleAction and passes effects to HandleSideEffects. No BackHandler is installed, so system
 * back keeps its default behaviour.
 */
package ru.midabex.app.feature_privacy_policy.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import app.products.args.CheckoutResult
import crashreport.cache.TypeKeyed
import base.BaseComposeFragment
import app.privacy.component.PrivacyPolicyComponent
import app.privacy.component.PrivacyPolicyDependencies
import app.ui.privacypolicy.HandleSideEffects
import app.ui.privacypolicy.PrivacyPolicyScreen
import app.lifecycle.OwnerResolver
import app.base.viewmodel.StringResources as CoreModule

class PrivacyPolicyFragment : BaseComposeFragment(), TypeKeyed<PrivacyPolicyComponent> {

    override val viewModel: PrivacyPolicyViewModel by ViewModelLazy(
        PrivacyPolicyViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory {
                OwnerResolver.resolve(this)
                    .viewModelFactory()
                    .create(args)
            }
        },
    )

    /**
     * CoreModule here is an import alias for StringResources. The component is built fresh from it
     * and the PrivacyPolicyDependencies found through OwnerResolver.
     */
    override fun compute(): PrivacyPolicyComponent {
        val dependencies = OwnerResolver.findComponent<PrivacyPolicyDependencies>()
        return PrivacyPolicyComponent(
            CoreModule(),
            dependencies,
        )
    }

    /**
     * This is read only inside the view-model factory lambda. A missing bundle or a missing
     * parcelable under ARGUMENTS_KEY throws there.
     */
    private val args: CheckoutResult by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", CheckoutResult::class.java)
            ?: error("No arguments ${CheckoutResult::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        OwnerResolver.resolve(this).inject(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsState()
        // Keyed on viewModel so PrivacyPolicyScreen gets the same function reference across
        // recompositions.
        val onClick = remember(viewModel) { viewModel::handleAction }
        HandleSideEffects(viewModel.effectChannel)
        PrivacyPolicyScreen(state, onClick)
    }
}
