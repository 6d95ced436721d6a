package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.withCaptionStyle

/** A label over a card's picture (a suggestion card's discount, CatalogScreen). Written from its caller. */
@Composable
fun Badge(color: Color, text: String) {
    Text(
        text = text,
        modifier = Modifier.background(color, AppTheme.shapes.small).padding(horizontal = AppTheme.spacing.small),
        style = AppTheme.typography.body.withCaptionStyle(),
    )
}
