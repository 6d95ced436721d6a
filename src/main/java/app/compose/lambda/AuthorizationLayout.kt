package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalColors

/**
 * The frame of the sign-in screens (written from its callers: the phone, code, e-mail,
 * registration and password-restore screens put their content in it and align a close button to
 * its top end): the whole screen on the app's background, clear of the system bars and of the
 * keyboard.
 */
@Composable
fun AuthorizationLayout(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .systemBarsPadding()
            .imePadding(),
        content = content,
    )
}
