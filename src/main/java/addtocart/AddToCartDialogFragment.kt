/*
 * Shows a bottom sheet whose view model is built from the navigation arguments by a component
 * found in OwnerResolver's cache. The fragment also dispatches itself to that component in
 * onAttach, before the base class attaches. Content collects the view model's state and its
 * one-shot effects: a Dismiss effect closes the sheet, and only a Content state draws anything.
 * AddToCartContent renders that state and turns every tap into a CartEvent sent back to
 * handleAction.
 */
package addtocart

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.R
import app.cart.model.CartEvent
import app.cart.model.CartState
import app.cart.model.DialogAction
import app.cart.model.Scenario
import app.dependencies.ActionHandler
import app.lifecycle.OwnerResolver
import app.nav.args.AddToCartNavArgs
import app.theme.LocalDimensions
import app.theme.LocalTypography
import sheet.SheetBehaviorOwner

/**
 * The express add-to-cart sheet: its view model adds the product to the express cart as it opens and says so,
 * or says that express delivery can't take it to the chosen address and offers the base cart. Written from its
 * view model and callers (FragmentActionLambda's kind 1 builds the view model from [argumentsLazy] through the
 * component that [AddToCartComponentFilter] finds).
 */
class AddToCartDialogFragment : SheetBehaviorOwner() {

    /**
     * This is read once, on first use, from the bundle key that newInstance writes. A missing or
     * wrongly typed parcel fails with an error naming the class and key, rather than yielding
     * null.
     */
    val argumentsLazy: Lazy<AddToCartNavArgs> = lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", AddToCartNavArgs::class.java)
            ?: error("No arguments ${AddToCartNavArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    /**
     * The initializer runs only when the view-model store holds no instance yet. So argumentsLazy
     * is first read then, and a retained view model keeps the arguments it was built with.
     */
    private val viewModel by viewModels<AddToCartViewModel> {
        viewModelFactory {
            initializer {
                (OwnerResolver.cache.getComponent(AddToCartComponentFilter()) as ActionHandler).getViewState().create(argumentsLazy.value)
            }
        }
    }

    /**
     * The component receives the fragment before super.onAttach runs. getComponent is called here
     * and again in the view model's initializer, each time with a fresh filter.
     */
    override fun onAttach(context: Context) {
        (OwnerResolver.cache.getComponent(AddToCartComponentFilter()) as ActionHandler).dispatch(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content(dismiss: () -> Unit) {
        val state = viewModel.stateFlow.collectAsState()
        // Keyed on viewModel, so collection starts once and restarts only if the instance changes.
        // It is cancelled when Content leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.effectChannel.collect { effect ->
                when (effect) {
                    // This calls the dismiss lambda the base class passes into Content.
                    DialogAction.Dismiss -> dismiss()
                }
            }
        }
        // Nothing is drawn while the express add is under way.
        (state.value as? CartState.Content)?.let { AddToCartContent(it, viewModel::handleAction) }
    }

    /** Finds the component that builds the sheet's view model. */
    class AddToCartComponentFilter : (Any) -> Boolean {
        /**
         * This matches the first component that is an ActionHandler. toString returns the simple
         * name of the ActionHandler class.
         */
        override fun invoke(component: Any): Boolean = component is ActionHandler

        override fun toString(): String = ActionHandler::class.java.simpleName
    }

    companion object {
        /**
         * This uses the same key argumentsLazy reads. A different key here would make
         * argumentsLazy throw on first use.
         */
        fun newInstance(args: AddToCartNavArgs) = AddToCartDialogFragment().apply { arguments = bundleOf("ARGUMENTS_KEY" to args) }
    }
}

/** Title, the address line, the product (brand, name, variant), then the buttons of the scenario. */
@Composable
private fun AddToCartContent(content: CartState.Content, action: (CartEvent) -> Unit) {
    val dimensions = LocalDimensions.current
    Column(Modifier.fillMaxWidth().padding(dimensions.sizeDp16)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width left over, so the close button stays at the
            // end of the row.
            Text(content.title, Modifier.weight(1f), style = LocalTypography.current.title)
            IconButton(onClick = { action(CartEvent.OnCloseClick) }) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.add_to_cart_close))
            }
        }
        // The cause line is drawn only when cause is non-null.
        content.cause?.let { Text(it, style = LocalTypography.current.body) }
        Spacer(Modifier.height(dimensions.sizeDp12))
        // Nulls are dropped before joining. For example, a null brand with description "Food" and
        // variant "2 kg" gives "Food 2 kg" with no stray space.
        Text(listOfNotNull(content.brand, content.description, content.variant).joinToString(" "), style = LocalTypography.current.body)
        Spacer(Modifier.height(dimensions.sizeDp16))
        when (content.scenario) {
            Scenario.AvailableExpress -> {
                Button(onClick = { action(CartEvent.OnGoToCartClick) }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.add_to_cart_go_to_cart))
                }
                OutlinedButton(onClick = { action(CartEvent.OnShoppingClick) }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.add_to_cart_keep_shopping))
                }
            }
            // The button is disabled while isCartButtonLoading is true, so further taps send no
            // more OnAddToCartClick until it turns false.
            Scenario.UnavailableExpress -> Button(
                onClick = { action(CartEvent.OnAddToCartClick) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !content.isCartButtonLoading,
            ) {
                Text(stringResource(R.string.add_to_cart_add_to_base_cart))
            }
        }
    }
}
