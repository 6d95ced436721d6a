/*
 * Provides a reusable row content that shows the next-step string, exposed through sampleContent,
 * which always returns the single lambda held by a private nested object.
 */
package app.order.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object GradientButtonSamples {

    val sampleContent: @Composable RowScope.() -> Unit
        get() = GradientButtonContent.INSTANCE

    private object GradientButtonContent {
        val INSTANCE: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next_step)) }
    }
}
