/*
 * Holds a shared row-scoped button content lambda that passes its RowScope receiver on to
 * GradientButtonContent.
 */
package app.adapters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ButtonStyles {
    val gradientButtonStyle: @Composable RowScope.() -> Unit = { GradientButtonContent(this) }
}
