/*
 * Shows a Compose screen whose state comes from GalvaVanViewModel and whose user actions go back
 * to that view model's handleAction, and turns a NavigateUp effect into a back press. On attach
 * the fragment binds itself to a scope from FragmentScopesHolder, and createComponent builds a
 * GalvaVanComponent from dependencies found there. The view model is created on the first read of
 * viewModel: its factory finds that component and asks its route to create an instance from the
 * navigation arguments in the fragment's bundle. So the component and the arguments bundle must
 * both exist before Content first runs.
 */
package ru.midabex.app.elvelor.screen

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment
import app.base.viewmodel.StringResources as ViewModelModule
import crashreport.cache.TypeKeyed
import app.lifecycle.FragmentScopesHolder
import app.imageviewer.GalvaVanNavArgs
import app.imageviewer.GalvaVanState
import app.imageviewer.NavigationAction
import app.imageviewer.ViewerAction
import app.elvelor.GalvaVanComponent
import app.elvelor.GalvaVanComponent as GalvaVanComponentImpl
import app.elvelor.GalvaVanComponent2 as GalvaVanDependencies
import galvavan.GalvaVanScreenContent
import sideeffects.SideEffectHandler as CollectSideEffects
import sideeffects.SideEffectFlow

class GalvaVanFragment : BaseComposeFragment(),
    TypeKeyed<GalvaVanComponent> {

    /**
     * Kept in this fragment's viewModelStore, so the factory below runs only when the store holds
     * no instance yet, and a recreated fragment gets the existing view model back.
     */
    private val viewModelLazy: Lazy<GalvaVanViewModel> = ViewModelLazy(
        GalvaVanViewModel::class,
        { viewModelStore },
        {
            ViewModelProviderFactory {
                // Throws a cast exception if no GalvaVanComponent is registered in the scopes
                // holder at the time the view model is first created.
                val component = FragmentScopesHolder.find { it is GalvaVanComponent } as GalvaVanComponent
                component.route.create(args = args)
            }
        }
    )

    /**
     * Read once; a missing bundle, or a bundle with no parcelable under ARGUMENTS_KEY, throws.
     */
    private val args: GalvaVanNavArgs by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", GalvaVanNavArgs::class.java)
            ?: throw IllegalStateException("No arguments ${GalvaVanNavArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override fun onAttach(context: Context) {
        FragmentScopesHolder.resolve(fragment = this)
            .bindFragment(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val action: (ViewerAction) -> Unit = viewModel::handleAction
        HandleSideEffects(viewModel.effectChannel)
        renderScreen(
            state = state,
            action = action
        )
    }

    @Composable
    fun renderScreen(
        state: GalvaVanState,
        action: (ViewerAction) -> Unit
    ) {
        GalvaVanScreenContent(
            state = state,
            action = action
        )
    }

    @Composable
    fun HandleSideEffects(sideEffects: SideEffectFlow<NavigationAction>) {
        // Null when the composition has no back dispatcher owner, and then NavigateUp does
        // nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        CollectSideEffects(sideEffects) { effect ->
            when (effect) {
                NavigationAction.NavigateUp -> backDispatcher?.onBackPressed()
            }
        }
    }

    override val viewModel: GalvaVanViewModel
        get() = viewModelLazy.value

    override fun createComponent(): GalvaVanComponent {
        // Throws a cast exception if no GalvaVanDependencies is registered in the scopes
        // holder.
        val dependencies = FragmentScopesHolder.find { it is GalvaVanDependencies } as GalvaVanDependencies
        return GalvaVanComponentImpl(ViewModelModule(), dependencies)
    }
}
