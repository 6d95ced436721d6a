/*
 * Holds the screen's composable lambdas as fields of one object, so the same instances are passed
 * on every recomposition. These are the footer that shows AuthFooter and the close button's
 * back-arrow icon.
 */
package app.ui.sections

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import auth.footer.AuthFooter
import ru.midabex.app.R

internal object CodeConfirmationScreenLambdas {

    val screenContentLambda: @Composable ColumnScope.() -> Unit = {
        AuthFooter()
    }

    /**
     * The icon has no content description, and tests find it through its test tag.
     */
    val iconButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier.semantics { testTag = "code_confirmation_close_icon" },
        )
    }
}
