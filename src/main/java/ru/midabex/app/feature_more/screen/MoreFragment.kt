package ru.midabex.app.feature_more.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseFragment
import soltatro.ComponentCache
import app.more2.MoreComponent2
import app.more.screen.MoreViewModel
import morescreen.handleSideEffects
import morescreen.moreScreen
import app.base.viewmodel.BaseViewModel

internal class MoreFragment : BaseFragment() {

    private val viewModel by ViewModelLazy(
        viewModelClass = MoreViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory {
                val moreComponent2 = ComponentCache.get<MoreComponent2>()
                moreComponent2.moreScreenProvider()
            }
        }
    )

    /**
     * Injection happens before super.onAttach so injected members are set before base-class attach
     * logic can touch them.
     */
    override fun onAttach(context: Context) {
        val moreComponent = ComponentCache.get<MoreComponent2>()
        moreComponent.injectFragment(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        val effectChannel = viewModel.effectChannel
        handleSideEffects(effectChannel)
        // Actions go back through dispatchAction; the screen only renders the current state value.
        moreScreen(state.value, viewModel::dispatchAction)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
