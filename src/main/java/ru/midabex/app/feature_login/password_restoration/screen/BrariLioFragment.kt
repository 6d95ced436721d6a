/*
 * Hosts a Compose screen whose view model comes from the login component and feeds it into a
 * stateless screen function. Content collects the view model's state flow with lifecycle
 * awareness, sets pan soft-input mode, passes the effect channel to the side-effect handler and
 * renders the screen with a remembered action handler. The view model is built lazily through a
 * factory that looks up the login component.
 */
package ru.midabex.app.feature_login.password_restoration.screen

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.lambda.SoftInputMode
import app.base.viewmodel.BaseViewModel
import brarilio.screen.brariLioContent as BrariLioScreen
import brarilio.screen.BrariLioViewModel
import brarilio.screen.HandleSideEffects as handleSideEffects
import base.BaseComposeFragment as ComposeFragment
import app.lifecycle.ComponentHolder
import app.login.LoginComponent

class BrariLioFragment : ComposeFragment() {

    // base.BaseComposeFragment sees it as [viewModel] itself: override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
        // Keyed on viewModel so the same method reference is reused across recompositions and the
        // screen does not see a new lambda each time.
        val actionHandler = remember(viewModel) {
            viewModel::handleAction
        }
        SoftInputMode(SOFT_INPUT_ADJUST_PAN)
        handleSideEffects(viewModel.effectChannel)
        BrariLioScreen(
            content = state,
            onAction = actionHandler
        )
    }

    /**
     * Stored in this fragment's viewModelStore, so the factory runs only when no instance is
     * stored yet.
     */
    override val viewModel: BrariLioViewModel by ViewModelLazy(
        BrariLioViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { LazyViewModelFactory { ComponentHolder.findComponent<LoginComponent>().brariLioViewModel() } }
    )
}
