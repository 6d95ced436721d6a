package ru.midabex.app.feature_login.password_update.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.cart.ui2.PetshopIconButton
import app.compose.lambda.AuthorizationLayout
import app.di.bundle.Destination
import app.functions2.ErrorPlaceholderScreen
import app.lifecycle.ComponentHolder
import app.login.LoginComponent
import app.login6.LoginEvent
import app.login6.LoginState
import app.theme.AppTheme
import app.ui.button.AppGradientButton
import app.ui.textfield.PetshopTextField
import base.BaseComposeFragment
import ru.teldevex.petshop.R
import theme.emphasized
import ui.login.LoginComposables

/**
 * The new password screen of the password restore (written for P17 as EmailSignInFragment is: PasswordUpdateNavigation
 * puts the [Destination] under "ARGUMENTS_KEY", LoginComponent's passwordUpdateFactory() makes its view model).
 */
class PasswordUpdateFragment : BaseComposeFragment() {

    /**
     * Arguments are read on first use and must hold a Destination under "ARGUMENTS_KEY", or this
     * throws with the message below.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(BundleCompat.getParcelable(requireArguments(), "ARGUMENTS_KEY", Destination::class.java)) {
            "No arguments ${Destination::class.simpleName} with key ARGUMENTS_KEY"
        }
    }

    override val viewModel: PasswordUpdateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                ComponentHolder.findComponent<LoginComponent>().passwordUpdateFactory().create(args) as T
        })[PasswordUpdateViewModel::class.java]
    }

    @Composable
    override fun Content() {
        val state = viewModel.stateFlow.collectAsState()
        PasswordUpdateScreen(state.value, remember(viewModel) { viewModel::handleAction })
    }
}

/** The two password fields and the save button, or the error placeholder; back and the close button close the flow. */
@Composable
private fun PasswordUpdateScreen(state: LoginState, action: (LoginEvent) -> Unit) {
    val keyboard = LocalSoftwareKeyboardController.current
    BackHandler { action(LoginEvent.OnCloseClick) }
    AuthorizationLayout {
        when (state) {
            is LoginState.Content -> Column(
                Modifier.fillMaxSize().padding(AppTheme.dimens.contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(AppTheme.dimens.sectionSpacing))
                Text(stringResource(R.string.password_restore_title), style = AppTheme.typography.title.emphasized())
                Spacer(Modifier.height(AppTheme.dimens.contentPadding))
                PasswordField(state.password, state.passwordLabel, state.isPasswordError, state.isPasswordVisible, !state.isLoading,
                    { action(LoginEvent.OnPasswordChanged(it)) }, { action(LoginEvent.OnPasswordIconClick) })
                Spacer(Modifier.height(AppTheme.dimens.contentPadding))
                PasswordField(state.repeatPassword, state.repeatPasswordLabel, state.isRepeatPasswordError, state.isRepeatPasswordVisible,
                    !state.isLoading, { action(LoginEvent.OnRepeatPasswordChanged(it)) }, { action(LoginEvent.OnRepeatPasswordIconClick) })
                Spacer(Modifier.height(AppTheme.dimens.contentPadding))
                AppGradientButton(
                    onClick = { keyboard?.hide(); action(LoginEvent.OnButtonClick) },
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = state.isLoading,
                    enabled = state.isButtonEnabled,
                ) { Text(stringResource(R.string.password_update_button)) }
            }
            is LoginState.Error -> ErrorPlaceholderScreen(error = state.error, onRefreshClick = { action(LoginEvent.OnRefreshClick) })
        }
        PetshopIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = { keyboard?.hide(); action(LoginEvent.OnCloseClick) },
            content = LoginComposables.petshopIconButton,
        )
    }
}

@Composable
private fun PasswordField(value: String, label: String, isError: Boolean, visible: Boolean, enabled: Boolean,
                          onChange: (String) -> Unit, onIconClick: () -> Unit) {
    PetshopTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        isError = isError,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        label = { Text(label) },
        trailingIcon = {
            PetshopIconButton(onClick = onIconClick) {
                Icon(ImageVector.vectorResource(if (visible) R.drawable.ic_password_hide else R.drawable.ic_password_show), null)
            }
        },
    )
}
