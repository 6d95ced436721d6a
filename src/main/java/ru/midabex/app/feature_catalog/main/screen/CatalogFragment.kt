/*
 * Hosts the catalog screen as a Compose fragment. In onAttach it finds a catalog component, either
 * one already in the OwnerResolver cache or one resolved for this fragment, and uses it to inject
 * the fragment before the base class attaches. The view model is created lazily in the fragment's
 * own store, and its factory looks the component up again through OwnerResolver at that moment.
 * Content renders the view model's state and sends both screen events and side-effect events to
 * the view model's handleAction. compute builds a fresh CatalogCategoriesComponent when this
 * fragment's typed key needs one.
 */
package ru.midabex.app.feature_catalog.main.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.viewmodel.StringResources
import base.BaseComposeFragment
import app.catalog.CatalogScreen
import app.catalog.CatalogViewModel
import app.catalog.HandleSideEffects
import app.catalog.di.AppDependencies
import app.catalog.di.CatalogCategoriesComponent
import app.catalog.di.CatalogComponent
import common.Component
import crashreport.cache.TypeKeyed
import app.lifecycle.OwnerResolver

class CatalogFragment :
    BaseComposeFragment(),
    TypeKeyed<CatalogComponent> {

    /**
     * The factory lambda runs only when the view model is first created, so the component lookup
     * happens then and not at construction.
     */
    override val viewModel: CatalogViewModel by ViewModelLazy(
        viewModelClass = CatalogViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { ViewModelFactory { OwnerResolver.findComponent<CatalogComponent>().getRouter() } },
    )

    override fun onAttach(context: Context) {
        val cache = OwnerResolver.cache
        // Reuse an already created component, otherwise resolve it for this fragment.
        val component = cache.map.values
            .firstOrNull { component -> component is CatalogComponent } as CatalogComponent?
            ?: OwnerResolver.resolve(this)
        // Injection happens before super.onAttach, so injected members are already set when the
        // base class runs its attach logic.
        component.injectCatalog(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        // The state is collected only while the lifecycle is active and recomposes Content on each
        // new value.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val actionForwarder = viewModel::handleAction

        HandleSideEffects(
            effectFlow = viewModel.effectChannel,
            onEvent = actionForwarder,
        )
        CatalogScreen(
            state = state,
            onEvent = actionForwarder,
        )
    }

    override fun compute(): CatalogComponent {
        // The cast throws if findFirst yields nothing or an object that is not AppDependencies.
        val appDeps: AppDependencies =
            OwnerResolver.findFirst { it is AppDependencies } as AppDependencies
        return CatalogCategoriesComponent(
            StringResources(),
            Component(),
            appDeps
        )
    }
}
