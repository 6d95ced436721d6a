/*
 * Short names for the theme's colours, dimensions, shapes and typography. Each getter simply reads
 * AppTheme on every access inside composition and caches nothing.
 */
package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppTheme
import app.theme.Colors
import app.theme.Dimensions
import app.theme.Shapes
import app.theme.Typography

/* The theme's values as the cart's used-bonuses row (app.bonuses.ui ClickableInfoRow) names them. */

val appColors: Colors
    @Composable @ReadOnlyComposable get() = AppTheme.colors

val appDimens: Dimensions
    @Composable @ReadOnlyComposable get() = AppTheme.dimensions

val appShapes: Shapes
    @Composable @ReadOnlyComposable get() = AppTheme.shapes

val appTypography: Typography
    @Composable @ReadOnlyComposable get() = AppTheme.typography
