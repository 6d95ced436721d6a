package app.address.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalColors

/**
 * One row of the cart list (app.cart8 cartContent): its parts stacked full width on the screen's background.
 * Written from its caller.
 */
@Composable
fun BaseCartItem(content: @Composable ColumnScope.() -> Unit) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(LocalColors.current.background),
    content = content,
)
