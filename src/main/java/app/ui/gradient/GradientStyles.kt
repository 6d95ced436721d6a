/*
 * Shared button content: a composable row lambda showing the localized search-result label.
 */
package app.ui.gradient

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object GradientStyles {

    val gradientButtonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.search_result_show))
    }
}
