/*
 * Draws a loading skeleton out of Placeholder blocks, stacked inside whatever Column calls it.
 * Being a ColumnScope extension is what lets its children use align and weight. From top to
 * bottom, the blocks are: a row of three equal bars, a large centered square, a short line, a row
 * with two blocks on the left and one pushed to the right, a heading-sized line, a tall full-width
 * block, a thin full-width line, and three rows that each pair a wide bar with a small square. It
 * takes no parameters and holds no state, so every call draws the same layout.
 */
package app.compose.renderers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.dimens
import ui.placeholder.Placeholder
import theme.LocalDimens

@Composable
fun ColumnScope.SkeletonContent() {
    Spacer(modifier = Modifier.height(LocalDimens.current.sizeDp16))
    Row(modifier = Modifier.padding(horizontal = LocalDimens.current.sizeDp16).fillMaxWidth()) {
        // weight(1f) on each of the three bars splits the row's width, after its sizeDp16 padding,
        // into equal thirds. Each bar's own horizontal padding leaves gaps between them.
        repeat(3) {
            Placeholder(
                modifier = Modifier
                    .padding(horizontal = LocalDimens.current.sizeDp10)
                    .height(LocalDimens.current.sizeDp20)
                    .weight(1f)
            )
        }
    }
    // Padding comes before size, so the square stays 200dp on each side and the padding adds space
    // around it. align centers it whatever the column's own alignment is.
    Placeholder(
        modifier = Modifier
            .padding(top = dimens.itemSpacing)
            .padding(horizontal = dimens.sizeDp16)
            .size(200.dp)
            .align(Alignment.CenterHorizontally)
    )
    Placeholder(modifier = Modifier.padding(dimens.sizeDp16).size(width = 60.dp, height = dimens.smallSpacing))
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.sizeDp16)) {
        Placeholder(
            modifier = Modifier
                .size(width = 54.dp, height = dimens.itemSpacing)
                .align(Alignment.CenterVertically)
        )
        // Here size comes before padding, so the block's outer bounds stay 34 by 17dp and the
        // start padding is taken from inside them. Bottom alignment lines it up with the row's
        // lower edge rather than its center.
        Placeholder(
            modifier = Modifier
                .align(Alignment.Bottom)
                .size(width = 34.dp, height = 17.dp)
                .padding(start = dimens.smallSpacing)
        )
        // The spacer takes all leftover width, which pushes the last block to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Placeholder(modifier = Modifier.size(width = 36.dp, height = dimens.sizeDp16))
    }
    Placeholder(
        modifier = Modifier
            .padding(top = dimens.sectionSpacing)
            .padding(horizontal = dimens.sizeDp16)
            .size(width = 180.dp, height = dimens.sizeDp16)
            .align(Alignment.Start)
    )
    Placeholder(
        modifier = Modifier
            .padding(top = dimens.sectionSpacing)
            .padding(horizontal = dimens.sizeDp16)
            .fillMaxWidth()
            .height(80.dp)
    )
    Placeholder(
        modifier = Modifier
            .padding(top = dimens.itemSpacing)
            .padding(horizontal = dimens.sizeDp16)
            .fillMaxWidth()
            .height(dimens.sizeDp20)
    )
    // SpaceBetween places the wide bar at the start and the square at the end of each of the three
    // rows, and both are centered vertically.
    repeat(3) {
        Row(
            modifier = Modifier.padding(LocalDimens.current.sizeDp16).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Placeholder(modifier = Modifier.size(width = 180.dp, height = LocalDimens.current.itemSpacing))
            Placeholder(modifier = Modifier.size(LocalDimens.current.sizeDp16))
        }
    }
}
