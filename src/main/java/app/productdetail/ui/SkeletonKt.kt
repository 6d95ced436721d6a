/*
 * Draws the loading placeholder for the product detail body: four blocks of fixed height followed
 * by a row of three equal chips, all padded with theme dimensions. The blocks are emitted
 * directly, so how they stack depends on the layout the caller places this in.
 */
package app.productdetail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder
import theme.dimens

@Composable
public fun Skeleton() {
    // The theme's dimension set is read once and shared by every modifier below.
    val space = dimens()
    val filedsModifier = Modifier.padding(horizontal = space.contentHorizontal).padding(top = space.titleTop)
    val headerModifier = Modifier.padding(horizontal = space.subtitleHorizontal).padding(top = space.subtitleTop)
    val valueModifier = Modifier.padding(horizontal = space.contentHorizontal).padding(top = space.blockTop)
    val iconsModifier = Modifier.padding(horizontal = space.contentHorizontal).padding(top = space.blockTop)

    Placeholder(filedsModifier.fillMaxWidth().height(135.dp))
    Placeholder(headerModifier.fillMaxWidth().height(40.dp))
    Placeholder(valueModifier.fillMaxWidth().height(50.dp))
    // A fixed 122 by 34 dp block instead of a full-width bar.
    Placeholder(iconsModifier.size(122.dp, 34.dp))

    Row(
        modifier = Modifier.padding(horizontal = space.contentHorizontal).padding(top = space.rowTop).height(34.dp),
        horizontalArrangement = Arrangement.spacedBy(space.contentHorizontal),
    ) {
        // 0..2 is inclusive, so three 87 dp placeholders are drawn, spaced by the content
        // horizontal dimension.
        for (index in 0..2) {
            // fillMaxHeight takes the row's fixed 34 dp height.
            Placeholder(Modifier.fillMaxHeight().width(87.dp))
        }
    }
}
