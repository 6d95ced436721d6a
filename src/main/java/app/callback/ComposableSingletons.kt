/*
 * Keeps composable content lambdas as top-level values, so every caller shares the same instances
 * and does not build new ones at each call site. The icon, the placeholder and the text-button
 * content are passed to BrariLioScreenContent, while the footer lambda is private.
 */
package app.callback

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import auth.footer.AuthFooter

val iconButtonContent: @Composable () -> Unit = {
    Icon(painterResource(2131165543), null)
}

val emailPlaceholder: @Composable () -> Unit = {
    Text(stringResource(2131820950))
}

val textButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131821409))
}

private val footerPreviewContent: @Composable ColumnScope.() -> Unit = {
    AuthFooter()
}
