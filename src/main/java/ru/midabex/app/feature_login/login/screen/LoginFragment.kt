package ru.midabex.app.feature_login.login.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle.ComponentHolder
import app.login.LoginComponent
import app.login4.LoginNavArgs
import base.BaseComposeFragment
import ui.login.HandleSideEffects
import ui.login.authorizationLayout

/**
 * The phone sign-in screen, the start screen of the login flow (written from its users:
 * LoginNavigation puts [LoginNavArgs] under "ARGUMENTS_KEY", LoginComponent injects it and makes its
 * view model). The login component is the one the flow fragment put in the store.
 */
class LoginFragment : BaseComposeFragment() {

    private val args: LoginNavArgs by lazy(LazyThreadSafetyMode.NONE) {
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", LoginNavArgs::class.java)
            ?: error("No arguments ${LoginNavArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    override val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                ComponentHolder.findComponent<LoginComponent>().loginFactory().create(args) as T
        })[LoginViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        ComponentHolder.findComponent<LoginComponent>().injectLogin(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsState()
        HandleSideEffects(viewModel.effectChannel)
        authorizationLayout(state = state.value, action = remember(viewModel) { viewModel::handleAction })
    }
}
