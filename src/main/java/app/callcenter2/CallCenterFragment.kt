/*
 * Hosts the call center screen in a bottom sheet and renders it with Compose. onAttach injects
 * viewModelFactory from the component that compute() builds. The lazy viewModel later combines
 * that factory with CallCityArgs read from the fragment's Bundle. Content collects the view
 * model's state for AutoOrderSheet, passes its handleAction as the event dispatcher, and hands its
 * effect channel to HandleSideEffects. Both args and viewModel are resolved on first access, so
 * that access must come after onAttach has injected the factory.
 */
package app.callcenter2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.viewmodel.StringResources
import app.callcenter.CallCityArgs
import app.favorites.state.AutoOrderSheet
import crashreport.cache.TypeKeyed
import app.callcenter3.CallCenterDependencies as AppComponent
import di3.CallCenterComponent
import app.lifecycle.OwnerResolver.componentOf
import app.lifecycle.OwnerResolver as componentRegistry
import javax.inject.Inject
import sheet.SheetBehaviorOwner as BottomSheetFragment

class CallCenterFragment : BottomSheetFragment(), TypeKeyed<CallCenterComponent> {
    @Inject
    lateinit var viewModelFactory: CallCenterViewModel.Factory

    /**
     * The factory lambda runs only when the store holds no CallCenterViewModel yet, and it reads
     * the injected viewModelFactory and args at that moment.
     */
    private val viewModel: CallCenterViewModel by ViewModelLazy(
        CallCenterViewModel::class,
        { viewModelStore },
        { ViewModelProviderFactory { viewModelFactory.create(args) } },
    )

    /**
     * The lazy uses no locking, so it assumes main-thread access. It throws if the Bundle lacks a
     * CallCityArgs under ARGUMENTS_KEY, the key CallCenterNavigator writes.
     */
    private val args: CallCityArgs by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", CallCityArgs::class.java)
            ?: error("No arguments ${CallCityArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any read of viewModel.
        componentOf(this).inject(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // Keyed on viewModel, so recompositions pass the same function reference instead of a new
        // one.
        val actionDispatcher = remember(viewModel) { viewModel::handleAction }
        HandleSideEffects(viewModel.effectChannel, dismiss)
        AutoOrderSheet(state, actionDispatcher)
    }

    override fun compute(): CallCenterComponent {
        // This looks up the registered AppComponent. If nothing matches, the cast fails with an
        // exception.
        val appComponent = componentRegistry.find { it is AppComponent } as AppComponent
        return CallCenterComponent(StringResources(), appComponent)
    }
}
