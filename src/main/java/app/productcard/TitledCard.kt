/*
 * Draws a full-width card of fixed theme height that holds a single bold, small title. Shape,
 * colors, height and padding all come from the theme locals. Container colors are the same in the
 * enabled and disabled states, and only the content color differs, primary versus secondary.
 */
package app.productcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withBold
import app.theme.withSmallSize

/**
 * Caller modifiers come first in the chain, and fillMaxWidth and the fixed height are applied
 * after them.
 */
@Composable
fun showTitledCard(title: String, modifier: Modifier = Modifier) {
    Card(
        shape = LocalShapes.current.bottomSheet,
        colors = CardDefaults.cardColors(
            containerColor = LocalColors.current.background.card,
            disabledContainerColor = LocalColors.current.background.card,
            contentColor = LocalColors.current.text.primary,
            disabledContentColor = LocalColors.current.text.secondary,
        ),
        modifier = modifier.fillMaxWidth().height(LocalDimensions.current.titledCardHeight),
    ) {
        // Card content is a column, so weight(1f) gives this only child the card's full height,
        // with the padding applied inside it.
        Text(
            text = title,
            style = LocalTypography.current.body.withBold().withSmallSize(),
            modifier = Modifier.weight(1f).padding(
                start = LocalDimensions.current.cardPaddingHorizontal,
                top = LocalDimensions.current.cardPaddingTop,
                bottom = LocalDimensions.current.cardPaddingBottom,
                end = LocalDimensions.current.cardPaddingHorizontal,
            ),
        )
    }
}
