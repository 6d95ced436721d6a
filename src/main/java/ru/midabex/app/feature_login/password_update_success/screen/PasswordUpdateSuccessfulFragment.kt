package ru.midabex.app.feature_login.password_update_success.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelLazy
import base.BaseComposeFragment
import app.lifecycle.ComponentHolder
import app.login.LoginComponent
import app.compose.iconbutton.AuthorizationViewModel
import app.compose.lambda.AuthorizationLayout
import app.login6.LoginEvent
import app.theme.AppTheme
import app.ui.button.AppGradientButton
import ru.teldevex.petshop.R
import theme.emphasized

internal class PasswordUpdateSuccessfulFragment : BaseComposeFragment() {

    /**
     * The factory lambda only runs when no AuthorizationViewModel is in this fragment's store yet,
     * so a recreated fragment reuses the stored instance.
     */
    override val viewModel by ViewModelLazy(
        viewModelClass = AuthorizationViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory {
                val loginComponent2 = ComponentHolder.findComponent<LoginComponent>()
                loginComponent2.authorizationViewModel()
            }
        }
    )

    @Composable
    override fun Content() {
        AuthorizationScreen(viewModel::handleAction)
    }
}

/** The success title and the button that ends the flow signed in (back does the same). */
@Composable
private fun AuthorizationScreen(action: (LoginEvent) -> Unit) {
    BackHandler { action(LoginEvent.OnCloseClick) }
    AuthorizationLayout {
        Column(Modifier.fillMaxSize().padding(AppTheme.dimens.contentPadding), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(AppTheme.dimens.sectionSpacing))
            Text(stringResource(R.string.password_update_success_title), style = AppTheme.typography.title.emphasized())
            Spacer(Modifier.weight(1f))
            AppGradientButton(onClick = { action(LoginEvent.OnLoginButtonClick) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.password_update_success_button))
            }
        }
    }
}
