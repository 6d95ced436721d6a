/*
 * Shows the purchase confirmation screen in Compose and connects it to PurchaseConfirmViewModel.
 * The view model's factory gets a PurchaseConfirmComponent from ComponentHolder and passes it the
 * order argument read from the fragment's arguments. Content collects the state, passes effects to
 * HandleSideEffects and sends each user action to handleAction.
 */
package ru.midabex.app.feature_purchase.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import crashreport.cache.TypeKeyed
import app.lifecycle.ComponentHolder
import base.BaseComposeFragment as BaseFragment
import app.purchase.confirm.HandleSideEffects
import app.purchase.confirm.PurchaseConfirmContent
import app.parcel2.ParcelableInt
import purchasedi.PurchaseConfirmComponent
import purchasedi.PurchaseConfirmComponentImpl
import purchasedi.PurchaseConfirmDependencies
import app.commonmodules.CommonModule

internal class PurchaseConfirmFragment : BaseFragment(), TypeKeyed<PurchaseConfirmComponent> {

    override val viewModel: PurchaseConfirmViewModel by viewModels(
        factoryProducer = {
            PurchaseViewModelFactory {
                // Runs on first access to viewModel, not when the fragment is built, so args are
                // read only then.
                ComponentHolder.get<PurchaseConfirmComponent>().viewModelFactory().create(args)
            }
        },
    )

    private val args: ParcelableInt by lazy(LazyThreadSafetyMode.NONE) {
        // Throws IllegalStateException when no ParcelableInt is stored under this key;
        // requireArguments throws when the fragment has no arguments at all.
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", ParcelableInt::class.java)
            ?: error("No arguments ${ParcelableInt::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        ComponentHolder.attach(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsState()

        HandleSideEffects(viewModel.effectChannel)

        PurchaseConfirmContent(
            state = state,
            onAction = viewModel::handleAction,
        )
    }

    /**
     * Builds the component from a new CommonModule and the PurchaseConfirmDependencies found
     * through ComponentHolder.
     */
    override fun createComponent(): PurchaseConfirmComponent =
        PurchaseConfirmComponentImpl(CommonModule(), ComponentHolder.get<PurchaseConfirmDependencies>())
}
