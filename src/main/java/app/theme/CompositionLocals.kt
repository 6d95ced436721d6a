/*
 * Holds the static composition locals that ThemeSurface provides, plus getter aliases that return
 * the very same local objects, so providing one local also serves all its aliases.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

object CompositionLocals {
    val LocalColorScheme = staticCompositionLocalOf { ColorSchemes.darkColors }
    val LocalIndication = staticCompositionLocalOf { typography }
    /**
     * This local has no default: reading it outside ThemeSurface's provider throws
     * IllegalStateException.
     */
    val LocalDimensions = staticCompositionLocalOf<Dimensions> { error("Dimensions not provided") }
    val LocalTextStyle = staticCompositionLocalOf { ShapeDefaults.shapes }

    // The same locals under the names the screens also use for them.
    val LocalTypography get() = LocalIndication
    val LocalShapes get() = LocalTextStyle
    val LocalColors get() = LocalColorScheme
    val colors get() = LocalColorScheme
    val colorScheme get() = LocalColorScheme
    val dimensions get() = LocalDimensions
    val shapes get() = LocalTextStyle
    val indication get() = LocalIndication
}
