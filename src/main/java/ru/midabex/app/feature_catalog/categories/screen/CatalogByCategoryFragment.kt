/*
 * Hosts the category list screen as a Compose fragment. On attach it injects itself from the
 * catalog DI component. Its view model is built by that component's categories factory from the
 * CategoryInfo stored in the fragment's arguments, and the screen is drawn from the view model's
 * state with actions sent to handleAction.
 */
package ru.midabex.app.feature_catalog.categories.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment
import app.catalog.di.CatalogComponent
import catalog2.CategoryInfo
import app.ui.handlers.CategoriesScreen
import app.lifecycle.OwnerResolver

class CatalogByCategoryFragment : BaseComposeFragment() {

    // The view model is built by the screen's DI component from the screen arguments
    override val viewModel: CatalogByCategoryViewModel by ViewModelLazy(
        CatalogByCategoryViewModel::class,
        { viewModelStore },
        {
            CatalogByCategoryViewModelFactory {
                (OwnerResolver.findComponent(ComponentFilter()) as CatalogComponent)
                    .getCategoriesComponent()
                    .create(args)
            }
        },
    )

    /**
     * Read once from the arguments bundle under ARGUMENTS_KEY on first use, which is view model
     * creation; a missing bundle or value throws, and the unsynchronized lazy must be read from
     * one thread only.
     */
    private val args: CategoryInfo by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", CategoryInfo::class.java)
            ?: error("No arguments ${CategoryInfo::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        (OwnerResolver.findComponent(ComponentFilter()) as CatalogComponent).injectCategories(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        CategoriesScreen(
            state = state,
            viewAction = viewModel::handleAction,
        )
    }

    class ComponentFilter : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean = component is CatalogComponent
        override fun toString(): String = CatalogComponent::class.java.simpleName
    }
}
