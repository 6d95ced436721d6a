/*
 * Hosts the cart exceptions sheet. onAttach takes the cart DI component from the owner cache and
 * injects the view model factory. The view model is created lazily from the parcelable CartArgs,
 * and Content collects its state, sends actions to it and closes the sheet on a Dismiss effect.
 * Injection has to happen before the view model is first read, because the factory lambda uses
 * viewModelFactory.
 */
package app.cart.exceptions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import app.di8.CartComponent
import app.nav.args.CartArgs
import app.lifecycle.OwnerResolver
import javax.inject.Inject
import sheet.SheetBehaviorOwner

class CartExceptionsFragment : SheetBehaviorOwner() {
    @Inject
    lateinit var viewModelFactory: CartExceptionsViewModel.CartExceptionsViewModelFactory

    private val viewModel: CartExceptionsViewModel by viewModels {
        viewModelFactory.create(args)
    }

    /**
     * The filter accepts only CartComponent instances, and the result is cast to CartComponent, so
     * any other resolved object throws here.
     */
    override fun onAttach(context: Context) {
        (OwnerResolver.cache.resolve(CartComponentFilter()) as CartComponent)
            .inject(fragment = this)
        super.onAttach(context)
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        // collectAsState recomposes Content each time stateFlow emits a new view state.
        val state = viewModel
            .stateFlow
            .collectAsState()
        // Keyed on viewModel, so the same function reference survives recomposition and
        // ShowExceptionsSheet gets a stable onAction.
        val dispatchAction = remember(viewModel) { viewModel::handleAction }
        HandleSideEffects(
            effectChannel = viewModel.effectChannel,
            onDismiss = dismiss,
        )
        ShowExceptionsSheet(
            CartExceptionsViewState = state.value,
            onAction = dispatchAction,
        )
    }

    /**
     * Predicate used to pick the cart component out of the owner cache; toString returns the
     * component's simple class name so the filter prints readably.
     */
    private class CartComponentFilter : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean = component is CartComponent

        override fun toString(): String {
            return CartComponent::class.java.simpleName
        }
    }

    /**
     * Read once, with no locking, from the "ARGUMENTS_KEY" bundle entry. requireArguments throws
     * if the fragment has no bundle, and checkNotNull throws IllegalStateException with this
     * message if the entry is missing.
     */
    private val args: CartArgs by lazy(mode = LazyThreadSafetyMode.NONE) {
        checkNotNull(
            BundleCompat.getParcelable(
                requireArguments(),
                "ARGUMENTS_KEY",
                CartArgs::class.java,
            )
        ) {
            "No arguments ${CartArgs::class.simpleName} with key ARGUMENTS_KEY"
        }
    }
}
