/*
 * Shows the product screen and wires it to its view model. The view model is built lazily by a
 * factory: it resolves a screen component through OwnerResolver and passes it the parcelable
 * arguments read from the fragment's bundle. On attach, the fragment injects itself with a cached
 * ProductInjector if one exists, or else with one resolved for this fragment. Content collects the
 * view model's state under the lifecycle and derives a pager page count from it. It sends side
 * effects to the pager state and renders productContent with a dispatcher that wraps the view
 * model.
 */
package ru.midabex.app.feature_product.screen

import android.content.Context
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.StringResources
import base.BaseScreenFragment
import crashreport.cache.TypeKeyed
import app.product4.CartItemCountProperty
import core.Component
import app.tallaren.ActionDispatcherAdapter
import app.lifecycle.OwnerResolver
import app.products.args.ProductArgs as SuggestProductsBlockArgs
import app.injection.ProductComponent
import productinjection.ProductDependencies
import app.injection.ProductInjector
import app.product4.CartEventFilter as DependenciesMatcher
import productui.handleSideEffects
import productui.productContent

class ProductFragment : BaseScreenFragment(), TypeKeyed<ProductInjector> {

    /**
     * Scoped to this fragment's own store, so the factory lambda runs only when no view model
     * exists there yet, and args are read only at that point.
     */
    private val viewModel: ProductViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { ViewModelFactory { OwnerResolver.resolve(this).getScreenComponent().create(args) } }
    )

    /**
     * No locking is used, so access is expected from one thread; a missing or wrong-typed
     * parcelable under ARGUMENTS_KEY throws IllegalStateException.
     */
    private val args: SuggestProductsBlockArgs by lazy(mode = LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", SuggestProductsBlockArgs::class.java)
            ?: error("No arguments ${SuggestProductsBlockArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    /**
     * Injection is done before super.onAttach, so injected members are set before the base class
     * attach logic runs.
     */
    override fun onAttach(context: Context) {
        // Reuse an already created injector if one is cached, otherwise resolve a new one
        val cached = OwnerResolver.cache.cachedFirst<ProductInjector>()

        (cached ?: OwnerResolver.resolve(this)).inject(this)

        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

        val productDispatcher = remember(viewModel) { ActionDispatcherAdapter(viewModel) }

        // Rebuilt whenever uiState changes, so the pager's page count follows the latest state.
        val pageCount = remember(uiState) { CartItemCountProperty(uiState) }

        val pageState =
            rememberPagerState(initialPage = 0, pageCount = pageCount)

        // The pager state is handed to side-effect handling, so effects have access to the same
        // pager that productContent renders.
        viewModel.effectChannel.handleSideEffects(pageState)

        productContent(
            pagerState = pageState,
            state = uiState,
            dispatcher = productDispatcher
        )
    }

    override fun provideViewModel(): BaseViewModel<*, *, *, *> {
        return viewModel
    }

    override fun createComponent(): ProductInjector {
        // A match that is not a ProductDependencies fails here with ClassCastException.
        val dependencies = OwnerResolver.find(DependenciesMatcher()) as ProductDependencies
        return ProductComponent(StringResources(), Component(), dependencies)
    }

    /**
     * Predicate that accepts any ProductInjector; toString yields the plain type name, for example
     * "ProductInjector".
     */
    class ViewModelComponentMatcher : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean {
            return component is ProductInjector
        }

        override fun toString(): String {
            return ProductInjector::class.java.simpleName
        }
    }
}
