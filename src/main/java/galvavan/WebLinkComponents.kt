/*
 * Renders a URL through ModelText inside a clickable, fixed-height box with rounded corners. The
 * box's one-dp border shows a colour only when it is selected. Sizes, colours and shapes are read
 * from the theme composition locals. The border and the background use the same rounded shape, so
 * their outlines match.
 */
package galvavan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.compose.lambda.ModelText
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.ui.effects.clickable

/**
 * WebLink bordered button composable
 */
@Composable
fun WebLink(
    url: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val dimensions = LocalDimensions.current
    val colorScheme = LocalColorScheme.current

    // Border stroke based on selection state
    val borderStroke = BorderStroke(
        width = dimensions.sizeDp1,
        color = if (isSelected) {
            // The border stays in the chain in both states, and only its colour changes, so one
            // modifier chain serves selected and unselected.
            colorScheme.linesAndBackground.selectedBorder
        } else {
            Color.Transparent // no visible border when unselected
        }
    )

    // fillMaxWidth comes first, so the later size call sets only the height to sizeDp72, and the
    // width is the full width minus the sizeDp8 padding on each side. Border, background and click
    // area are applied after padding, so they exclude that margin.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensions.sizeDp8)
            .size(dimensions.sizeDp72)
            .border(
                border = borderStroke,
                shape = LocalShapes.current.roundedCorner8dp
            )
            .background(
                color = colorScheme.background,
                shape = LocalShapes.current.roundedCorner8dp // Match border shape
            )
            .clickable(
                enabled = true,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // ModelText receives ContentScale.FillHeight, and its own sizeDp6 padding keeps the
        // content away from the border.
        ModelText(
            url,
            Modifier.padding(dimensions.sizeDp6),
            ContentScale.FillHeight
        )
    }
}
