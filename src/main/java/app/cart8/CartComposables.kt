/*
 * Holds a shared composable lambda that draws a `ColumnLayout` filled with the current theme's
 * background color.
 */
package app.cart8

import androidx.compose.runtime.Composable
import app.theme.CompositionLocals
import widgets.ColumnLayout

internal object CartComposables {
    val emptyCartLambda: @Composable () -> Unit = {
        ColumnLayout(color = CompositionLocals.LocalColorScheme.current.background)
    }
}
