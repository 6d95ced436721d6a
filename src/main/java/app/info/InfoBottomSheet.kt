/*
 * Shows the info screen as a bottom sheet. Its presenter is built on first access by a factory
 * that finds a ProductScreenHost in the resolver cache and hands the parsed navigation args to
 * that host's content factory. Content collects the presenter's state for rendering, sends user
 * actions back to it, and routes its effects to dismiss. compute builds a ChatController from a
 * cached ExtendedSink found through TypeFilter(0).
 */
package app.info

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.core.os.BundleCompat
import app.base.viewmodel.StringResources
import app.chat.ChatController
import app.chat.ExtendedSink
import app.chat.ProductScreenHost
import app.lifecycle.OwnerResolver
import crashreport.cache.TypeKeyed
import feature.info.model.InfoNavArgs
import feature.info.model.InfoViewState
import sheet.SheetBehaviorOwner

class InfoBottomSheet : SheetBehaviorOwner(), TypeKeyed<ChatController> {

    private val viewModel by viewModels<InfoPresenter> {
        ViewModelFactory {
            // The lookup runs only when the view model is first created. The cast throws if the
            // cache yields null or a component that is not a ProductScreenHost.
            val host = OwnerResolver.cache.find(object : (Any) -> Boolean {
                override fun invoke(component: Any): Boolean = component is ProductScreenHost

                override fun toString(): String = ProductScreenHost::class.java.simpleName
            }) as ProductScreenHost
            host.content.create(args)
        }
    }
    /**
     * Unsynchronized lazy. It fails with an error naming the key when the arguments bundle holds
     * no InfoNavArgs under ARGUMENTS_KEY.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", InfoNavArgs::class.java)
            ?: error("No arguments ${InfoNavArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        OwnerResolver.resolve(this).attach(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val state = viewModel.stateFlow.collectAsState()

        HandleSideEffects(viewModel.effectChannel, dismiss)
        content(
            state = state.value as InfoViewState,
            onAction = viewModel::handleAction
        )
    }

    override fun compute(): ChatController {
        val cache = OwnerResolver.cache
        return ChatController(
            StringResources(),
            cache.find(TypeFilter(0)) as ExtendedSink
        )
    }
}
