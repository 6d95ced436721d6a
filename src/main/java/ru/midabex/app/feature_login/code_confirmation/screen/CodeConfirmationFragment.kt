/*
 * Hosts the code confirmation screen. It reads the parcelable arguments from the fragment bundle
 * and builds the view model through the login component's factory with them. In Content it renders
 * the view model's state and sends user actions back to it.
 */
package ru.midabex.app.feature_login.code_confirmation.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import app.base.viewmodel.BaseViewModel
import app.login.LoginComponent
import app.ui.sections.CodeConfirmationArgs
import app.ui.sections.CodeConfirmationScreen
import app.ui.sections.HandleSideEffects
import app.lifecycle.ComponentHolder
import base.BaseComposeFragment as BaseScreenFragment
import ru.midabex.app.core_arch.base.viewmodel.viewModels

class CodeConfirmationFragment : BaseScreenFragment() {

    override val viewModel: CodeConfirmationViewModel by viewModels {
        ComponentHolder.findComponent<LoginComponent>().codeConfirmationFactory().create(args)
    }

    fun isAuthRequired(): Boolean = false

    private val args: CodeConfirmationArgs by lazy(LazyThreadSafetyMode.NONE) {
        // This runs lazily on first use, which the view model factory triggers. A missing or
        // wrong-typed entry fails with IllegalStateException rather than passing null on.
        BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", CodeConfirmationArgs::class.java)
            ?: error("No arguments ${CodeConfirmationArgs::class.simpleName} with key ARGUMENTS_KEY")
    }

    fun getBaseViewModel(): BaseViewModel<*, *, *, *> = viewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected members are set before the base
        // class does its attach work.
        ComponentHolder.findComponent<LoginComponent>().injectCodeConfirmation(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsState()
        // Keyed on the view model, so the same function reference is handed to the screen on every
        // recomposition.
        val actionDispatcher = remember(viewModel) { viewModel::handleAction }
        HandleSideEffects(viewModel.effectChannel)
        CodeConfirmationScreen(state = state.value, action = actionDispatcher)
    }
}
