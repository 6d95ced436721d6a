/*
 * Hosts the auto orders screen as a Compose fragment whose view model comes from the screen DI
 * component. The state flow drives both the screen and a pager whose page count is read from the
 * current state. One pager state is shared by the screen and the side-effect handler, while screen
 * events go to handleAction.
 */
package ru.midabex.app.feature_auto_order.screen

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.autoorder5.pageCount
import app.di6.ScreenComponent as AutoOrdersComponent
import app.autoorder3.AutoOrdersScreen
import app.autoorder3.AutoOrdersViewModel
import app.autoorder3.HandleSideEffects
import base.BaseComposeFragment
import app.lifecycle.OwnerResolver

class AutoOrdersFragment : BaseComposeFragment() {

    // The view model is built by the screen's DI component
    override val viewModel: AutoOrdersViewModel by ViewModelLazy(
        AutoOrdersViewModel::class,
        { viewModelStore },
        {
            // The cast fails if the found component is not the screen component.
            AutoOrdersViewModelFactory {
                (OwnerResolver.findComponent(ComponentFilter()) as AutoOrdersComponent).createAutoOrdersViewModel()
            }
        },
    )

    @Composable
    override fun Content() {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // Rebuilt when state changes, so the lambda handed to the pager reads pageCount from the
        // latest state.
        val pageCountFn = remember(state) { state::pageCount }
        val pagerState = rememberPagerState(pageCount = pageCountFn)

        HandleSideEffects(
            sideEffects = viewModel.effectChannel,
            pagerState = pagerState,
        )
        AutoOrdersScreen(
            pagerState = pagerState,
            viewState = state,
            onEvent = { viewModel.handleAction(it) },
        )
    }

    class ComponentFilter : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean = component is AutoOrdersComponent
        override fun toString(): String = AutoOrdersComponent::class.java.simpleName
    }
}
