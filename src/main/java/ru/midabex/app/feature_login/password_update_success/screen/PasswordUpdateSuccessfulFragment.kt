/*
 * Shows AuthorizationScreen for this fragment. Content collects the view model's stateFlow while
 * the lifecycle is active and passes each value, plus handleAction, to the screen, so UI events
 * return to the same view model.
 */
package ru.midabex.app.feature_login.password_update_success.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment as BaseFragment
import app.lifecycle.ComponentCache
import app.login.LoginComponent
import updatesuccess.AuthorizationScreen
import app.compose.iconbutton.AuthorizationViewModel
import app.base.viewmodel.BaseViewModel

internal class PasswordUpdateSuccessfulFragment : BaseFragment() {

    override val viewModel by ViewModelLazy(
        viewModelClass = AuthorizationViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory {
                // This runs only when the fragment's viewModelStore has no instance yet. Otherwise
                // the stored one is reused, for example after a configuration change.
                val loginComponent2 = ComponentCache.get<LoginComponent>()
                loginComponent2.authorizationViewModel()
            }
        }
    )

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        AuthorizationScreen(state.value, viewModel::handleAction)
    }

    fun getBaseViewModel(): BaseViewModel<*, *, *, *> {
        return viewModel
    }
}
