package updatesuccess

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
import app.compose.lambda.AuthorizationLayout
import app.login6.LoginEvent
import app.login6.LoginState
import app.theme.AppTheme
import app.ui.button.AppGradientButton
import ru.teldevex.petshop.R
import theme.emphasized

/**
 * The password-update success screen (declared nowhere; written from its caller,
 * PasswordUpdateSuccessfulFragment): the success title and the button that ends the flow signed in
 * (back does the same). The state carries nothing the screen shows.
 */
@Composable
fun AuthorizationScreen(state: LoginState, onAction: (LoginEvent) -> Unit) {
    BackHandler { onAction(LoginEvent.OnCloseClick) }
    AuthorizationLayout {
        Column(Modifier.fillMaxSize().padding(AppTheme.dimens.contentPadding), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(AppTheme.dimens.sectionSpacing))
            Text(stringResource(R.string.password_update_success_title), style = AppTheme.typography.title.emphasized())
            Spacer(Modifier.weight(1f))
            AppGradientButton(onClick = { onAction(LoginEvent.OnLoginButtonClick) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.password_update_success_button))
            }
        }
    }
}
