package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.Colors
import app.theme.CompositionLocals
import app.theme.Dimensions
import app.theme.Shapes
import app.theme.Typography

/* The theme's values as the cart's used-bonuses row (app.bonuses.ui ClickableInfoRow) names them. */

val appColors: Colors
    @Composable @ReadOnlyComposable get() = CompositionLocals.LocalColorScheme.current

val appDimens: Dimensions
    @Composable @ReadOnlyComposable get() = CompositionLocals.LocalDimensions.current

val appShapes: Shapes
    @Composable @ReadOnlyComposable get() = CompositionLocals.LocalTextStyle.current

val appTypography: Typography
    @Composable @ReadOnlyComposable get() = CompositionLocals.LocalIndication.current
