/*
 * Holds reusable composable lambdas for button content: two text labels read from string resources
 * and an action slot that shows AuthFooter.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import auth.footer.AuthFooter
import app.base.viewmodel.StringResources

object TextButtonComposables {
    val textLabelLambda: @Composable () -> Unit = {
        Text(text = StringResources.stringResource(R.string.zodiac_fish))
    }

    /**
     * The RowScope receiver lets this fill a button's row content slot.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = StringResources.stringResource(R.string.barnum_pegs))
    }

    val actionContent: @Composable () -> Unit = { AuthFooter() }
}
