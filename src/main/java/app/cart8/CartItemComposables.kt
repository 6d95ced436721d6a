/*
 * Defines a shared column slot that adds a vertical gap and then a full-width divider, both sized
 * from the theme's item dimension.
 */
package app.cart8

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cartviews.Divider
import theme.LocalDimensions

internal object CartItemComposables {

    /**
     * The same item value sets both the gap height and the divider's side inset, so changing it
     * moves both together.
     */
    val CartItemLambda: @Composable ColumnScope.() -> Unit = {
        Spacer(Modifier.height(LocalDimensions.current.item))
        Divider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.item),
        )
    }
}
