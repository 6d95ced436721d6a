/*
 * Hosts the deeplink view model in a dialog fragment. It reads DeeplinkArgs from the fragment
 * arguments and builds a DeeplinkComponent from the registered DeeplinkDependencies. Content
 * routes view-model effects to dismiss and UI events to handleAction.
 */
package app.deeplink

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import app.base.dialog.BaseDialogFragment
import app.base.viewmodel.ViewModelModule
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import app.navigation.DeeplinkArgs
import app.deeplink.di.DeeplinkComponent
import app.deeplink.di.DeeplinkDependencies
import app.lifecycle.ComponentRegistry
import app.screen.name.ScreenNameProvider

class DeeplinkDialog : BaseDialogFragment(), ScreenNameProvider {

    /**
     * The delegate asks the component's factory for a view model built from args. It is first read
     * in Content, after onAttach has injected.
     */
    private val viewModel: DeeplinkViewModel by viewModels {
        (ComponentRegistry.get(this) as DeeplinkComponent).viewModelFactory.get(args)
    }

    private val args: DeeplinkArgs by lazy(LazyThreadSafetyMode.NONE) {
        // Fails fast when the fragment was opened without arguments under "ARGUMENTS_KEY".
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", DeeplinkArgs::class.java)
            ?: throw IllegalStateException("No arguments ${DeeplinkArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        (ComponentRegistry.get(this) as DeeplinkComponent).inject(this)
        // Injection happens before super.onAttach.
        super.onAttach(context)
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val onAction = viewModel::handleAction
        HandleSideEffects(viewModel.effectChannel, dismiss)
        DeeplinkScreen(onAction)
    }

    override fun createComponent(): Any {
        val dependencies = ComponentRegistry.find { it is DeeplinkDependencies } as DeeplinkDependencies
        return DeeplinkComponent(ViewModelModule(), dependencies)
    }
}
