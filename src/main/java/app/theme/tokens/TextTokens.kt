package app.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle
import app.theme.Colors
import app.theme.Dimensions
import app.theme.Typography
import app.theme.CompositionLocals
import app.theme.secondaryColor
import app.theme.withPrimaryColor
import app.theme.bold as themeBold
import app.theme.semiBold as themeSemiBold

/*
 * The theme's locals and text-style helpers as the screens of the other theme name them: the same
 * locals as app.theme's, and a style in one of the theme's text colours or weights.
 */

val LocalColors: ProvidableCompositionLocal<Colors> get() = CompositionLocals.LocalColorScheme
val LocalDimensions: ProvidableCompositionLocal<Dimensions> get() = CompositionLocals.LocalDimensions
val LocalTypography: ProvidableCompositionLocal<Typography> get() = CompositionLocals.LocalIndication

@Composable
fun TextStyle.primary(): TextStyle = withPrimaryColor()

@Composable
fun TextStyle.secondary(): TextStyle = secondaryColor()

@Composable
fun TextStyle.accent(): TextStyle = this.copy(color = LocalColors.current.text.accent)

/** Text of a control that can't be used now (a field while its input is being checked). */
@Composable
fun TextStyle.disabled(): TextStyle = this.copy(color = LocalColors.current.text.hint)

fun TextStyle.semiBold(): TextStyle = themeSemiBold()

fun TextStyle.bold(): TextStyle = themeBold()
