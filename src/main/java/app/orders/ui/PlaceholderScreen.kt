/*
 * Draws a loading skeleton of placeholder blocks as direct children of the caller's column: one
 * tall full-width block, a row of two equal short blocks, and a final full-width short block.
 * Being a ColumnScope extension, it can only be called inside a Column.
 */
package app.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder
import app.ui.theme.dimensions

@Composable
fun ColumnScope.PlaceholderScreen() {
    // Padding comes before fillMaxWidth, so the block spans the width minus the horizontal padding
    // on each side, with a fixed height of 223 dp.
    Placeholder(
        modifier = Modifier
            .padding(horizontal = dimensions().horizontalPadding)
            .padding(top = dimensions().sizeDp16)
            .fillMaxWidth()
            .height(223.dp)
    )
    Spacer(modifier = Modifier.height(dimensions().sizeDp32))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions().horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(dimensions().itemSpacing),
    ) {
        // Both blocks take weight 1f, so they split the row width evenly once the itemSpacing gap
        // is removed.
        Placeholder(
            modifier = Modifier
                .weight(1f)
                .height(dimensions().sizeDp20)
        )
        Placeholder(
            modifier = Modifier
                .weight(1f)
                .height(dimensions().sizeDp20)
        )
    }

    Placeholder(
        modifier = Modifier
            .padding(top = dimensions().contentSpacing)
            .padding(horizontal = dimensions().horizontalPadding)
            .fillMaxWidth()
            .height(dimensions().sizeDp20)
    )
}
