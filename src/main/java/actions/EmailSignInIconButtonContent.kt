package actions

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.login.state.LoginState

// Icon of the password field's trailing button; it follows the password visibility flag
@Composable
internal fun EmailSignInIconButtonContent(
	state: LoginState.Content,
) {
	// The icon shows the current visibility state: one vector while the password is shown, the
	// other while it is masked.
	val icon = if (state.isPasswordVisible)
		ImageVector.vectorResource(2131165571)
	else
		ImageVector.vectorResource(2131165626)

	Icon(icon, null)
}
