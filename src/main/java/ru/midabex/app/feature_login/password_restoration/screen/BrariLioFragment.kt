package ru.midabex.app.feature_login.password_restoration.screen

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.callcenter2.CallCenterNavigator
import app.cart.ui2.PetshopIconButton
import app.compose.host.FragmentHostLocal
import app.compose.lambda.AuthorizationLayout
import app.functions2.ErrorPlaceholderScreen
import app.lifecycle.ComponentHolder
import app.login.LoginComponent
import app.login5.FormState
import app.login5.LoginEffect
import app.login5.LoginEvent
import app.theme.AppTheme
import app.ui.button.AppGradientButton
import app.ui.textfield.PetshopTextField
import base.BaseComposeFragment
import brarilio.screen.BrariLioViewModel
import ru.teldevex.petshop.R
import sideeffects.SideEffectHandler
import theme.emphasized
import ui.login.LoginComposables

/**
 * The password restore screen of the login flow: the phone or e-mail the recovery code goes to (written for P17 as
 * EmailSignInFragment is: BrariLioNavigation creates it with no arguments, LoginComponent makes its view model).
 */
class BrariLioFragment : BaseComposeFragment() {

    override val viewModel: BrariLioViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                ComponentHolder.findComponent<LoginComponent>().brariLioViewModel() as T
        })[BrariLioViewModel::class.java]
    }

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsState()
        val host = FragmentHostLocal.current
        SideEffectHandler(sideEffects = viewModel.effectChannel, performEffect = remember(host) {
            { effect: LoginEffect -> if (effect is LoginEffect.Message) CallCenterNavigator().show(host.fragmentManager, effect.payload) }
        })
        BrariLioScreen(state.value, remember(viewModel) { viewModel::handleAction })
    }
}

/** The form or the error placeholder that retries, under the back and close buttons; system back goes back. */
@Composable
private fun BrariLioScreen(state: FormState, action: (LoginEvent) -> Unit) {
    val keyboard = LocalSoftwareKeyboardController.current
    BackHandler { action(LoginEvent.ButtonEnabled(true)) }
    AuthorizationLayout {
        when (state) {
            is FormState.Content -> Column(
                Modifier.fillMaxSize().padding(AppTheme.dimens.contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(AppTheme.dimens.sectionSpacing))
                Text(stringResource(R.string.password_restore_title), style = AppTheme.typography.title.emphasized())
                Spacer(Modifier.height(AppTheme.dimens.contentPadding))
                PetshopTextField(
                    value = state.inputField,
                    onValueChange = { action(LoginEvent.TextChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isLoading,
                    isError = state.isInputFieldError,
                    keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Email),
                    label = { Text(stringResource(R.string.password_restore_hint)) },
                )
                Spacer(Modifier.height(AppTheme.dimens.contentPadding))
                AppGradientButton(
                    onClick = { keyboard?.hide(); action(LoginEvent.OnButtonClick) },
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = state.isLoading,
                    enabled = state.isButtonEnabled,
                ) { Text(stringResource(R.string.auth_button_get_code)) }
            }
            is FormState.Error -> ErrorPlaceholderScreen(error = state.error, onRefreshClick = { action(LoginEvent.OnRefreshClick) })
        }
        PetshopIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = { keyboard?.hide(); action(LoginEvent.OnCloseClick) },
            content = LoginComposables.petshopIconButton,
        )
    }
}
