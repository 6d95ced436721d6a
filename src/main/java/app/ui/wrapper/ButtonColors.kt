package app.ui.wrapper

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Color configuration for the button.
 *
 * @property containerColor Background of the button
 * @property contentColor Color of content (text, icons)
 * @property disabledContainerColor Background when button is disabled
 * @property disabledContentColor Content color when button is disabled
 */
data class ButtonColors(
    val containerColor: Brush,
    val contentColor: Color,
    val disabledContainerColor: Brush,
    val disabledContentColor: Color
)
