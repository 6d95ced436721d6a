/*
 * Holds the login screen's fixed composable slots as stored lambdas: the phone field label, the
 * email sign-in button text with its test tag, and the auth footer. Because they are vals,
 * LoginScreenContent gets the same lambda instance on every recomposition.
 */
package app.feature.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.R
import auth.footer.AuthFooter

object LoginComposables {
    val TitleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.phone_number_hint),
        )
    }

    val TextButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.auth_button_get_code),
            modifier = Modifier.semantics { testTag = "login_screen_text_button" },
        )
    }

    val FooterContent: @Composable ColumnScope.() -> Unit = {
        AuthFooter()
    }
}
