package ru.midabex.app.feature_login.email_sign_in.screen

import actions.EmailSignInScreenContent
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.callcenter2.CallCenterNavigator
import app.cart.ui2.PetshopIconButton
import app.compose.host.FragmentHostLocal
import app.compose.lambda.AuthorizationLayout
import app.compose.lambda.ClearFocusOnImeHideEvent
import app.feature.emailsignin.EmailSignInViewModel
import app.functions2.ErrorPlaceholderScreen
import app.lifecycle.ComponentHolder
import app.login.LoginComponent
import app.login.state.LoginEffect
import app.login.state.LoginEvent
import app.login.state.LoginState
import base.BaseComposeFragment
import sideeffects.SideEffectHandler
import ui.login.LoginComposables

/**
 * The e-mail and password sign-in screen of the login flow (written from its users: EmailSignInNavigation
 * creates it with no arguments, LoginComponent injects it and makes its view model; drawn as the phone screen's
 * LoginFragment draws its own). The login component is the one the flow fragment put in the store.
 */
class EmailSignInFragment : BaseComposeFragment() {

    override val viewModel: EmailSignInViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                ComponentHolder.findComponent<LoginComponent>().emailSignInViewModel() as T
        })[EmailSignInViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        ComponentHolder.findComponent<LoginComponent>().injectEmailSignIn(this)
        super.onAttach(context)
    }

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsState()
        HandleSideEffects(viewModel)
        EmailSignInScreen(state = state.value, action = remember(viewModel) { viewModel::handleAction })
    }
}

/** Opens the call-center sheet that the help button asks for. */
@Composable
private fun HandleSideEffects(viewModel: EmailSignInViewModel) {
    val host = FragmentHostLocal.current
    val performEffect: suspend (LoginEffect) -> Unit = remember(host) {
        { effect ->
            when (effect) {
                is LoginEffect.ToCallCenterBottomSheet -> CallCenterNavigator().show(host.fragmentManager, effect.args)
            }
        }
    }
    SideEffectHandler(sideEffects = viewModel.effectChannel, performEffect = performEffect)
}

/** The form, or the error placeholder that retries, under the flow's close button; back closes the flow too. */
@Composable
private fun EmailSignInScreen(state: LoginState, action: (LoginEvent) -> Unit) {
    val keyboard = LocalSoftwareKeyboardController.current
    BackHandler(onBack = remember(action) { { action(LoginEvent.OnCloseClick(false)) } })
    ClearFocusOnImeHideEvent()
    AuthorizationLayout {
        when (state) {
            is LoginState.Content -> EmailSignInScreenContent(state = state, action = action, footer = LoginComposables.loginScreenContent)
            is LoginState.Error -> ErrorPlaceholderScreen(
                error = state.error,
                onRefreshClick = remember(action) { { action(LoginEvent.OnRefreshClick) } },
            )
        }
        PetshopIconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .semantics { testTag = "email_screen_button_close_container" },
            onClick = remember(keyboard, action) { { keyboard?.hide(); action(LoginEvent.OnCloseClick(true)) } },
            content = LoginComposables.petshopIconButton,
        )
    }
}
