/*
 * Composable callable object that shows the notify-me string resource as a single Text label for
 * button content.
 */
package app.adapters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object GradientButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(stringResource(R.string.ui_favorite_notifyme))
    }
}
