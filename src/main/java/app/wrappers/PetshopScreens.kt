/*
 * Draws a skeleton screen of placeholder blocks on the theme background. A column holds one tall
 * block, then three shorter ones, with sizeDp16 spacers between them. A final block fills whatever
 * height is left.
 */
package app.wrappers

import ui.placeholder.Placeholder
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun PlaceholderScreen(
) {
    // The background comes before the padding, so it covers the full area while the blocks are
    // inset by sizeDp16 on every side.
    Column(
        modifier = Modifier
            .background(LocalColorScheme.current.background, RectangleShape)
            .padding(LocalDimensions.current.sizeDp16)
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The heights are fixed at 144.dp here and 71.dp below, so only the last block changes
        // with screen height.
        Placeholder(modifier = Modifier.height(144.dp).fillMaxWidth())

        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))

        Placeholder(modifier = Modifier.height(71.dp).fillMaxWidth())

        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))

        Placeholder(modifier = Modifier.height(71.dp).fillMaxWidth())

        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))

        Placeholder(modifier = Modifier.height(71.dp).fillMaxWidth())

        Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp16))

        // The Column measures its children in order, so fillMaxSize here takes only the height
        // still free after the fixed blocks and spacers.
        Placeholder(modifier = Modifier.fillMaxSize())
    }
}
