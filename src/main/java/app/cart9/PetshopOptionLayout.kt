/*
 * Lays out a product option card from six caller-supplied slots. A padded row holds a fixed-size
 * image box, an 8dp gap and a column with info, another 8dp gap, buttons and engraving. The
 * warning slot goes below that row at full width, and the icon slot is overlaid in the top-end
 * corner. The default padding insets only the start and top, so content reaches the right and
 * bottom edges.
 */
package app.cart9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.CompositionLocals.LocalDimensions

@Composable
fun PetshopOptionLayout(
    modifier: Modifier,
    paddingValues: PaddingValues = PaddingValues(
        start = LocalDimensions.current.sizeDp16,
        top = LocalDimensions.current.sizeDp16
    ),
    image: @Composable BoxScope.() -> Unit,
    icon: @Composable BoxScope.() -> Unit,
    info: @Composable ColumnScope.() -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
    engraving: @Composable ColumnScope.() -> Unit,
    warning: @Composable ColumnScope.() -> Unit,
) {
    // Box stacks its children in order, so the icon box declared after the column is drawn on top
    // of it and takes no room in the row.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .size(width = LocalDimensions.current.imageWidth, height = LocalDimensions.current.imageHeight)
                ) {
                    image()
                }

                Spacer(modifier = Modifier.width(LocalDimensions.current.sizeDp8))

                // weight(1f) gives this column all width left after the image and spacer, so long
                // info text wraps instead of widening the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    info()
                    Spacer(modifier = Modifier.height(LocalDimensions.current.sizeDp8))
                    buttons()
                    engraving()
                }
            }
            // The warning sits outside the padded row, so paddingValues does not inset it.
            warning()
        }

        // With no padding of its own, the icon sits in the card's corner whatever paddingValues is
        // passed.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
        ) {
            icon()
        }
    }
}
