package app.ui.buttons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.login6.LoginState

/**
 * Same icon choice as PasswordIconContent but driven by the repeated password's visibility flag.
 */
class RepeatIconContent(
    private val state: LoginState.Content
) {
    /**
     * Icon has no content description, so screen readers get nothing from this icon itself.
     */
    @Composable
    operator fun invoke() {
        // Icon depends on whether the repeated password is currently shown
        Icon(
            painter = painterResource(if (state.isRepeatPasswordVisible) 2131165571 else 2131165626),
            contentDescription = null
        )
    }
}
