/*
 * A bottom sheet that reads PaymentTypeNavArgs from its fragment arguments and renders
 * PaymentTypeScreen from its view model's collected state. The view model comes from a factory
 * whose provider asks OwnerResolver's navigation state to create it from those args. As TypeKeyed,
 * the sheet computes a NavigationHost by wrapping the cached ShopDependencies in a
 * ComponentProvider.
 */
package app.tallaren

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.viewmodel.StringResources
import crashreport.cache.TypeKeyed
import app.di.component2.ComponentProvider
import app.di.component2.NavigationHost
import app.di.component2.ShopDependencies
import app.lifecycle.OwnerResolver
import app.parcel.PaymentTypeNavArgs
import sheet.SheetBehaviorOwner
import kotlin.LazyThreadSafetyMode

class PaymentTypeBottomSheet : SheetBehaviorOwner(), TypeKeyed<NavigationHost> {

    private val viewModel: PaymentTypeViewModel by ViewModelLazy(
        PaymentTypeViewModel::class,
        { viewModelStore },
        {
            // The provider runs only when the view model store has no instance, which is also the
            // first point where args is read.
            PaymentTypeViewModelFactory(
                provider = { OwnerResolver.resolve(this).getNavigationState().create(args) }
            )
        }
    )

    /**
     * requireArguments throws if the fragment has no arguments bundle. checkNotNull throws
     * IllegalStateException if ARGUMENTS_KEY is missing, and that key is the one the launcher
     * writes.
     */
    private val args: PaymentTypeNavArgs by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", PaymentTypeNavArgs::class.java)) {
            "No arguments ${PaymentTypeNavArgs::class.simpleName} with key ARGUMENTS_KEY"
        }
    }

    override fun onAttach(context: Context) {
        // This call runs before super.onAttach.
        OwnerResolver.resolve(this).navigateTo(this)
        super.onAttach(context)
    }

    private class BComponentFilter : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean = component is NavigationHost

        override fun toString(): String = NavigationHost::class.java.simpleName
    }

    override fun compute(): NavigationHost = ComponentProvider(
        StringResources(),
        OwnerResolver.cache.find(ComponentFilter()) as ShopDependencies
    )

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
        // A CloseEffect from the view model closes the sheet through the dismiss callback.
        HandleSideEffects(viewModel.effectChannel, onClose = dismiss)
        PaymentTypeScreen(
            viewState = viewState,
            onAction = viewModel::handleAction
        )
    }
}
