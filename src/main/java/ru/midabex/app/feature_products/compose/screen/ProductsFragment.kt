/*
 * Shows the products list screen. Its view model comes from a factory that finds a
 * ProductScreenHost through OwnerResolver and creates screen state from the fragment's parcelable
 * list arguments. Content collects the state under the lifecycle, handles side effects, and
 * renders productsContent with a dispatcher that wraps the view model.
 */
package ru.midabex.app.feature_products.compose.screen

import cart.sheet.FunctionReferenceAdapter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.viewmodel.BaseViewModel
import base.BaseScreenFragment
import app.products.args.ProductsListArgs
import app.di.products.ProductScreenHost
import productsui.handleSideEffects
import productsui.productsContent
import app.lifecycle.OwnerResolver

class ProductsFragment : BaseScreenFragment() {

    private val viewModel: ProductsViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { ViewModelFactory { (OwnerResolver.findComponent(ViewModelComponentMatcher()) as ProductScreenHost).createScreenState().create(args) } }
    )

    /**
     * Throws IllegalStateException if the bundle lacks ProductsListArgs under ARGUMENTS_KEY.
     */
    private val args: ProductsListArgs by lazy(mode = LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", ProductsListArgs::class.java)
            ?: error("No arguments ${ProductsListArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
        viewModel.effectChannel.handleSideEffects()
        productsContent(
            state = uiState,
            dispatcher = remember(viewModel) { FunctionReferenceAdapter(viewModel) },
        )
    }

    override fun provideViewModel(): BaseViewModel<*, *, *, *> {
        return viewModel
    }

    /**
     * Accepts only ProductScreenHost components; toString returns that type's simple name.
     */
    class ViewModelComponentMatcher : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean {
            return component is ProductScreenHost
        }

        override fun toString(): String {
            return ProductScreenHost::class.java.simpleName
        }
    }
}
