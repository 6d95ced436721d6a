package app.ui.brush

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacings the catalog's loading skeleton (app.ui.brands.CatalogLoadingScreen) reads, smallest to largest. Written
 * from its caller; the values follow the theme's 8-dp steps (Dimensions.sizeDp8 ... sizeDp40).
 */
class BrushTheme(
    val spacingS: Dp = 8.dp,
    val spacingM: Dp = 16.dp,
    val spacingL: Dp = 24.dp,
    val spacingXl: Dp = 32.dp,
    val spacingXxl: Dp = 40.dp,
)

val brushTheme = BrushTheme()
