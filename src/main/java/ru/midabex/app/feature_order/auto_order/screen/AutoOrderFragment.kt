/*
 * Hosts the auto-order screen as a Compose fragment. It reads AutoOrderNavArgs from its arguments,
 * injects itself on attach, and lazily builds AutoOrderViewModel through OwnerResolver's
 * view-model factory with those args. Content collects the view model's state, sends actions and
 * system back presses to handleAction, and passes the effect channel to HandleSideEffects.
 */
package ru.midabex.app.feature_order.auto_order.screen

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
// left out (app/di7 AutoOrderComponent, AutoOrderFragmentComponent: other components, out for good): import app.di7.AutoOrderComponent
import autoorderdi.AutoOrderScreenComponent
import app.events.ScreenEvent
import app.autoorder.viewmodel.AutoOrderNavArgs
import app.autoorder.viewmodel.AutoOrderScreen
import app.autoorder.viewmodel.HandleSideEffects
import crashreport.cache.TypeKeyed
import base.BaseComposeFragment
import app.lifecycle.OwnerResolver

class AutoOrderFragment : BaseComposeFragment(), TypeKeyed<AutoOrderScreenComponent> {

    /**
     * The factory lambda runs only when viewModelStore has no AutoOrderViewModel yet. Later
     * accesses return the stored instance, so args is read only on that first creation.
     */
    override val viewModel: AutoOrderViewModel by ViewModelLazy(
        AutoOrderViewModel::class,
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
     * Meets the TypeKeyed contract by looking up an existing AutoOrderScreenComponent through
     * OwnerResolver instead of constructing one.
     */
    override fun compute(): AutoOrderScreenComponent {
        // left out (CoreModule, NavigationModule declared nowhere; di7.AutoOrderFragmentComponent out for good: it has no such form): AutoOrderFragmentComponent(CoreModule(), NavigationModule(), dependencies)
        return OwnerResolver.findComponent<AutoOrderScreenComponent>()
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking. requireArguments throws if the fragment has no
     * bundle, and error throws IllegalStateException if no parcelable is stored under
     * ARGUMENTS_KEY.
     */
    private val args: AutoOrderNavArgs by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", AutoOrderNavArgs::class.java)
            ?: error("No arguments ${AutoOrderNavArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        OwnerResolver.resolve(this).inject(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsState()
        val onClick = remember(viewModel) { viewModel::handleAction }
        // Keyed on onClick so the same back callback survives recomposition. It turns each back
        // press into an OnBackPressed event instead of the default pop.
        val onBack = remember(onClick) { { onClick(ScreenEvent.OnBackPressed()) } }
        BackHandler(onBack = onBack)

        HandleSideEffects(viewModel.effectChannel)
        AutoOrderScreen(state, onClick)
    }
}
