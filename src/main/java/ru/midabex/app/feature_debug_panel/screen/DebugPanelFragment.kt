/*
 * Hosts the debug panel as a Compose fragment, resolving a DebugPanelInjector through
 * OwnerResolver both to bind the fragment on attach and to supply the view model. compute builds a
 * DebugPanelComponent from the first DebugPanelDependencies it finds. Content renders the state
 * and sends user actions to handleAction.
 */
package ru.midabex.app.feature_debug_panel.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.content.Context
import app.base.viewmodel.StringResources
import base.BaseComposeFragment
import crashreport.cache.TypeKeyed
import app.debugpanel.DebugPanelContent
import app.debugpanel.DebugPanelViewModel
import app.debugpanel.HandleSideEffects
import app.debug.di.DebugPanelComponent
import app.debug.di.DebugPanelComponent2 as DebugPanelDependencies
import app.debug.di.DebugPanelInjector
import app.lifecycle.OwnerResolver

class DebugPanelFragment :
    BaseComposeFragment(),
    TypeKeyed<DebugPanelInjector> {

    override val viewModel: DebugPanelViewModel by ViewModelLazy(
        viewModelClass = DebugPanelViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { ViewModelFactory { OwnerResolver.resolve<DebugPanelInjector>(this).viewModel } },
    )

    override fun onAttach(context: Context) {
        // The fragment is bound before super.onAttach, so the base class attaches an already bound
        // fragment.
        OwnerResolver
            .resolve<DebugPanelInjector>(this)
            .bind(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val actionForwarder = viewModel::handleAction

        // Only the effect channel is passed here, so side effects cannot send actions back to the
        // view model.
        HandleSideEffects(viewModel.effectChannel)
        DebugPanelContent(
            state = state,
            onAction = actionForwarder,
        )
    }

    override fun compute(): DebugPanelInjector {
        val appDeps: DebugPanelDependencies =
            OwnerResolver.findFirst { it is DebugPanelDependencies } as DebugPanelDependencies
        return DebugPanelComponent(
            StringResources(),
            appDeps
        )
    }
}
