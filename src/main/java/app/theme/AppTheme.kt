package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/*
 * The theme's entry points as the screens name them: the composition locals that ThemeSurface
 * provides (declared in CompositionLocals) and AppTheme, which reads them like MaterialTheme does.
 */

val LocalColorScheme: ProvidableCompositionLocal<Colors> get() = CompositionLocals.LocalColorScheme
val LocalColors: ProvidableCompositionLocal<Colors> get() = CompositionLocals.LocalColorScheme
val LocalDimensions: ProvidableCompositionLocal<Dimensions> get() = CompositionLocals.LocalDimensions
val LocalDimens: ProvidableCompositionLocal<Dimensions> get() = CompositionLocals.LocalDimensions
val LocalTypography: ProvidableCompositionLocal<Typography> get() = CompositionLocals.LocalIndication
val LocalIndication: ProvidableCompositionLocal<Typography> get() = CompositionLocals.LocalIndication
val LocalShapes: ProvidableCompositionLocal<Shapes> get() = CompositionLocals.LocalTextStyle

object AppTheme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = CompositionLocals.LocalColorScheme.current
    val colorScheme: Colors
        @Composable @ReadOnlyComposable get() = CompositionLocals.LocalColorScheme.current
    val dimensions: Dimensions
        @Composable @ReadOnlyComposable get() = CompositionLocals.LocalDimensions.current
    val dimens: Dimensions
        @Composable @ReadOnlyComposable get() = CompositionLocals.LocalDimensions.current
    val typography: Typography
        @Composable @ReadOnlyComposable get() = CompositionLocals.LocalIndication.current
    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = CompositionLocals.LocalTextStyle.current
    /** The text styles as the receipt names them: the typography. */
    val textStyles: Typography
        @Composable @ReadOnlyComposable get() = CompositionLocals.LocalIndication.current
    /** The string resources the receipt takes through the theme. */
    val strings: ThemeStrings get() = ThemeStrings
    /** The suggestion card's spacings (app.catalog.screen CatalogScreen): 4, 8 and 16 dp. */
    val spacing: Spacing
        @Composable @ReadOnlyComposable get() = CompositionLocals.LocalDimensions.current.let { Spacing(it.sizeDp4, it.sizeDp8, it.sizeDp16) }

    class Spacing(val small: Dp, val medium: Dp, val large: Dp) {
        /** The product row's (app.cart.handlers.productItem) padding, gaps, thumbnail slot and cart row height. */
        val contentPadding: Dp get() = large
        val spaceSmall: Dp get() = medium
        val variantSpacing: Dp get() = small
        val thumbnailWidth: Dp get() = 96.dp
        val thumbnailSize: Dp get() = 96.dp
        val cartRowMaxHeight: Dp get() = 48.dp
    }
}

/** A size built on first read (Dimensions' rounded image sizes). */
fun lazySize(width: Dp, height: Dp): Lazy<DpSize> = lazy(LazyThreadSafetyMode.NONE) { DpSize(width, height) }
