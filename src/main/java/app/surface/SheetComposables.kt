/*
 * Holds two reusable ColumnScope content lambdas as single instances: one lays out nothing, the
 * other adds a fixed 50 dp vertical gap.
 */
package app.surface

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SheetComposables {
    val emptyLayoutLambda: @Composable ColumnScope.() -> Unit = {
    }

    val spacerContentLambda: @Composable ColumnScope.() -> Unit = {
        Spacer(Modifier.height(50.dp))
    }
}
