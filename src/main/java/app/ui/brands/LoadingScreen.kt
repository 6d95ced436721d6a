/*
 * Shows a static skeleton of the catalog while data loads. Five Placeholder blocks are stacked in
 * one column, alternating full-width boxes with narrow 229dp bars. The spacing and the bar heights
 * come from brushTheme, while the three box heights are fixed dp values.
 */
package app.ui.brands

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.brush.brushTheme
import ui.placeholder.Placeholder

@Composable
fun CatalogLoadingScreen() {

    // The theme is read once and reused for every padding and spacer below.
    val theme = brushTheme

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        // Only this first block gets top padding. Padding is applied before fillMaxWidth, so the
        // box fills the width left inside the horizontal padding.
        Placeholder(
            modifier = Modifier
                .padding(horizontal = theme.spacingM)
                .padding(top = theme.spacingL)
                .fillMaxWidth()
                .height(223.dp)
        )

        Spacer(modifier = Modifier.height(theme.spacingXl))

        // The bars have a fixed width rather than a fill, so they stay 229dp on any screen width.
        Placeholder(
            modifier = Modifier
                .padding(horizontal = theme.spacingM)
                .width(229.dp)
                .height(theme.spacingXxl)
        )

        Spacer(modifier = Modifier.height(theme.spacingM))

        Placeholder(
            modifier = Modifier
                .padding(horizontal = theme.spacingM)
                .fillMaxWidth()
                .height(189.dp)
        )

        Spacer(modifier = Modifier.height(theme.spacingS))

        Placeholder(
            modifier = Modifier
                .padding(horizontal = theme.spacingM)
                .width(229.dp)
                .height(theme.spacingXxl)
        )

        Spacer(modifier = Modifier.height(theme.spacingS))

        Placeholder(
            modifier = Modifier
                .padding(horizontal = theme.spacingM)
                .fillMaxWidth()
                .height(54.dp)
        )
    }
}
