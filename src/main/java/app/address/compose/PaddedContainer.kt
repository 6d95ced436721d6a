/*
 * Wraps content in a full-width Column with sizeDp16 horizontal padding and the theme background.
 * Because padding precedes background in the chain, the colour fills only the inset area, and the
 * padding stays transparent.
 */
package app.address.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalColors
import app.theme.LocalDimensions

@Composable
fun PaddedContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = Column(
    modifier = modifier
        .padding(horizontal = LocalDimensions.current.sizeDp16)
        .fillMaxWidth()
        .background(LocalColors.current.background),
    content = content,
)
