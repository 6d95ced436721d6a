/*
 * Shows a single-choice selection bottom sheet. The fragment builds its own screen component from
 * a ScreenInjector found in ComponentRegistry and injects itself in onAttach. It gets its view
 * model through a factory that reads the navigation args from the fragment arguments. Content
 * collects the view model state for the sheet UI, forwards user actions to handleAction and closes
 * the sheet when a Dismiss effect arrives.
 */
package app.selectitem

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.viewmodel.StringResources
import app.injection.screen.ScreenComponentImpl
import app.injection.screen.ScreenInjector
import app.ui.bottomsheet.BottomSheetContent
import crashreport.cache.TypeKeyed
import app.lifecycle.ComponentRegistry
import sheet.SheetBehaviorOwner

class SelectItemFragment : SheetBehaviorOwner(), TypeKeyed<ScreenComponentImpl> {

    private val viewModel: SelectItemViewModel by ViewModelLazy(
        SelectItemViewModel::class,
        { viewModelStore },
        {
            SelectItemViewModelFactory(provider = {
                ComponentRegistry.componentOf(this).selectItemViewModelFactory().create(args)
            })
        }
    )
    /**
     * Read lazily on first access, which happens inside the view model provider; if nothing is
     * stored under ARGUMENTS_KEY, it fails with IllegalStateException.
     */
    private val args: SelectItemNavArgs by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", SelectItemNavArgs::class.java)
            ?: throw IllegalStateException(
                "No arguments ${SelectItemNavArgs::class.simpleName} with key ARGUMENTS_KEY"
            )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base attach
        // logic runs.
        ComponentRegistry.componentOf(this).inject(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        HandleSideEffects(
            effectFlow = viewModel.effectChannel,
            onDismiss = dismiss
        )

        BottomSheetContent(state = state, onViewAction = viewModel::handleAction)
    }

    /**
     * Builds this fragment's component; the cast fails if the registry returns no ScreenInjector.
     */
    override fun compute(): ScreenComponentImpl {
        val parent = ComponentRegistry.findComponent(SelectItemViewFilter()) as ScreenInjector
        return ScreenComponentImpl(
            strings = StringResources(),
            parent = parent
        )
    }
}
