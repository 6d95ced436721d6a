/*
 * Hosts the password update Compose screen. Content collects the view model's state with lifecycle
 * awareness, sets pan soft-input mode and passes the state and a remembered action handler to the
 * authorization screen. The view model is created in this fragment's store through the login
 * component's factory, which receives a Destination read from the fragment arguments.
 */
package ru.midabex.app.feature_login.password_update.screen

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.lambda.SoftInputMode
import app.base.viewmodel.BaseViewModel
import app.di.bundle.AuthorizationScreen
import app.di.bundle.Destination
import base.BaseComposeFragment as ComposeFragment
import app.lifecycle.ComponentHolder
import app.login.LoginComponent

class PasswordUpdateFragment : ComposeFragment() {

    // base.BaseComposeFragment sees it as [viewModel] itself: override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
        val actionHandler = remember(viewModel) {
            viewModel::handleAction
        }
        SoftInputMode(SOFT_INPUT_ADJUST_PAN)
        AuthorizationScreen(
            state = state,
            onEvent = actionHandler,
        )
    }

    /**
     * Read on first use inside the view-model factory. Arguments must hold a Destination under
     * "ARGUMENTS_KEY"; otherwise checkNotNull throws IllegalStateException with the message below.
     * NONE does no locking, so the first read must not race with another thread.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", Destination::class.java)) {
            "No arguments ${Destination::class.simpleName} with key ARGUMENTS_KEY"
        }
    }
    /**
     * Args are read only when this fragment's store has no instance yet, so a stored view model
     * keeps the Destination it was built with.
     */
    override val viewModel: PasswordUpdateViewModel by ViewModelLazy(
        PasswordUpdateViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { LazyViewModelFactory { ComponentHolder.findComponent<LoginComponent>().passwordUpdateFactory().create(args) } }
    )
}
