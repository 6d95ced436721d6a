/*
 * Shows the More screen. Content collects MoreViewModel state, hands its effectChannel to
 * handleSideEffects and renders moreScreen with the state and handleAction. The view model is
 * built lazily in this fragment's viewModelStore from the component fetched through
 * ComponentCache.
 */
package ru.midabex.app.feature_more.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment as BaseFragment
import app.lifecycle.ComponentHolder as ComponentCache
import app.di5.ApplicationComponentImpl as MoreComponent2
import app.brimezo.ViewModelFactory
import app.more.screen.MoreViewModel
import app.more.screen.HandleSideEffects as handleSideEffects
import app.more.screen.MoreScreen as moreScreen

internal class MoreFragment : BaseFragment() {

    override val viewModel by ViewModelLazy(
        viewModelClass = MoreViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory {
                // ViewModelFactory here is the imported app.brimezo class, because an explicit
                // import takes precedence over the same-package one. This lambda runs only when
                // the store lacks a MoreViewModel.
                val moreComponent2 = ComponentCache.get<MoreComponent2>()
                moreComponent2.moreViewModel()
            }
        }
    )

    /**
     * Only delegates to super.
     */
    override fun onAttach(context: Context) {
        // The root injects nothing into this fragment (it has no injected fields): val moreComponent = ComponentCache.get<MoreComponent2>()
        // moreComponent.injectFragment(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        val effectChannel = viewModel.effectChannel
        handleSideEffects(effectChannel)
        moreScreen(state.value, viewModel::handleAction)
    }

    // base.BaseComposeFragment sees it as [viewModel] itself: override fun getBaseViewModel(): BaseViewModel {
    //     return viewModel
    // }
}
