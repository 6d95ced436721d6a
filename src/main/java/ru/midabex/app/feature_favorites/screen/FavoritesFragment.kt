/*
 * Hosts the favorites screen as a Compose fragment. In onAttach the resolved FavoritesInjector
 * fills the lateinit factory. The view model is later built from that factory and navigation
 * arguments read from the fragment's arguments bundle. Content renders the FavoritesState and
 * sends actions to handleAction. compute builds a FavoritesComponent from a FavoritesDependencies
 * found through a type matcher.
 */
package ru.midabex.app.feature_favorites.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.viewmodel.StringResources
import base.BaseComposeFragment
import crashreport.cache.TypeKeyed
import app.favorites.coroutines.FavoritesNavArgs
import app.favorites.coroutines.FavoritesScreen
import app.favorites.coroutines.ComponentTypeMatcher
import app.favorites.coroutines.HandleSideEffects
import favoritesdi.FavoritesComponent
import favoritesdi.FavoritesDependencies
import favoritesdi.FavoritesInjector
import favorites2.FavoritesState
import app.lifecycle.OwnerResolver

class FavoritesFragment :
    BaseComposeFragment(),
    TypeKeyed<FavoritesInjector> {

    override val viewModel: FavoritesViewModel by ViewModelLazy(
        viewModelClass = FavoritesViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { ViewModelFactory { factory.create(navArgs) } },
    )

    /**
     * Reading this before onAttach injects it throws UninitializedPropertyAccessException.
     */
    lateinit var factory: FavoritesViewModel.Factory

    /**
     * Computed once on first read, with no locking.
     */
    private val navArgs: FavoritesNavArgs by lazy(LazyThreadSafetyMode.NONE) {
        // Throws IllegalStateException if the fragment has no arguments or if the bundle holds no
        // FavoritesNavArgs under this key.
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", FavoritesNavArgs::class.java)
            ?: error("No arguments ${FavoritesNavArgs::class.simpleName} with key ${"ARGUMENTS_KEY"}")
    }

    override fun onAttach(context: Context) {
        OwnerResolver.resolve<FavoritesInjector>(this).inject(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val appState: FavoritesState by viewModel.stateFlow.collectAsStateWithLifecycle()
        val actionForwarder = viewModel::handleAction

        HandleSideEffects(viewModel.effectChannel)
        FavoritesScreen(appState, actionForwarder)
    }

    override fun compute(): FavoritesInjector {
        // The cast throws if the matched object is missing or is not FavoritesDependencies.
        val root = OwnerResolver.findFirst(ComponentTypeMatcher()) as FavoritesDependencies
        return FavoritesComponent(
            StringResources(),
            root,
        )
    }
}
