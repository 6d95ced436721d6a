package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import app.theme.Typography

/**
 * The gaps between a screen's blocks, from the smallest to the largest (the login screen's image,
 * title, field, button and footer), on the theme's dimensions.
 */
class AppSpacing(
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val extraLarge: Dp,
    val huge: Dp,
)

@Composable
@ReadOnlyComposable
fun appSpacing(): AppSpacing = AppTheme.dimensions.let {
    AppSpacing(small = it.sizeDp8, medium = it.sizeDp16, large = it.sizeDp24, extraLarge = it.sizeDp32, huge = it.sizeDp48)
}

/** The theme's text styles (title, subtitle, body, button). */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = AppTheme.typography
