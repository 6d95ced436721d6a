/*
 * Shows the registration form. Content collects RegistrationViewModel state, hands its
 * effectChannel to handleSideEffects, sets the soft input mode, then renders authorizationLayout
 * with the state and with handleAction as the event callback.
 */
package ru.midabex.app.feature_login.registration.screen

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment as BaseFragment
import app.lifecycle.ComponentHolder as ComponentCache
import app.login.LoginComponent
import feature.login.registration.RegistrationViewModel
import feature.login.registration.authorizationLayout
import feature.login.registration.HandleSideEffects as handleSideEffects
import app.compose.lambda.SoftInputMode
import app.base.viewmodel.BaseViewModel

internal class RegistrationFragment : BaseFragment() {

    override val viewModel: RegistrationViewModel by ViewModelLazy(
        viewModelClass = RegistrationViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory {
                // This runs only when the store has no RegistrationViewModel yet. Later accesses
                // and configuration changes reuse the stored one.
                val loginComponent2 = ComponentCache.get<LoginComponent>()
                loginComponent2.registrationViewModel
            }
        }
    )

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        val effectChannel = viewModel.effectChannel
        handleSideEffects(effectChannel)
        // ADJUST_PAN pans the window to keep the focused field above the keyboard instead of
        // resizing the layout.
        SoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        authorizationLayout(
            state = state.value,
            onEvent = viewModel::handleAction,
        )
    }

    // base.BaseComposeFragment sees it as [viewModel] itself: override fun getBaseViewModel(): BaseViewModel {
    //     return viewModel
    // }
}
