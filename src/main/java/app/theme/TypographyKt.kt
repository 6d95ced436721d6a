/*
 * Defines the app's four base text styles and small TextStyle extensions that each return a copy
 * with one property changed, so calls can be chained. The extensions marked @Composable read
 * colors from LocalColorScheme, so they can only be called during composition. The plain ones
 * change only a size, weight, alignment or decoration.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextDecoration
import app.theme.CompositionLocals.LocalColorScheme
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Color.Unspecified means the style carries no color of its own, so a style merged in later, or
 * the composable that draws the text, decides the color.
 */
fun TextStyle.withFixedColor(): TextStyle = this.copy(color = Color.Unspecified)

/**
 * merge keeps every property of this style and overrides only these two. A line height of 1.em
 * equals the font size, so a 20 sp style gets 20 sp lines. Turning off includeFontPadding drops
 * the extra platform padding above and below the text.
 */
@Composable
fun TextStyle.withResetStyle(): TextStyle = this.merge(
    TextStyle(
        lineHeight = 1.em,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
)

/**
 * Reading LocalColorScheme.current here ties the result to the current color scheme, so the text
 * recomposes with new colors when the scheme changes.
 */
@Composable
fun TextStyle.withBodyStyle(): TextStyle = this.copy(
    color = LocalColorScheme.current.text.muted
)

@Composable
fun TextStyle.withTitleMediumStyle(): TextStyle = this.copy(
    color = LocalColorScheme.current.text.secondary
)

@Composable
fun TextStyle.withContentColor(): TextStyle = this.copy(color = LocalColorScheme.current.branded.main)

@Composable
fun TextStyle.withTitleSmallStyle(): TextStyle = this.copy(color = LocalColorScheme.current.card.foreground)

/**
 * The size helpers replace only fontSize and keep the style's line height, weight and color.
 */
fun TextStyle.withFontSize15(): TextStyle = this.copy(fontSize = 15.sp)

@Composable
fun TextStyle.withHeadlineLargeStyle(): TextStyle = this.copy(
    color = LocalColorScheme.current.text.primary
)

fun TextStyle.withStartAlignment(): TextStyle = this.copy(textAlign = TextAlign.Start)

@Composable
fun TextStyle.withTitleLargeStyle(): TextStyle = this.copy(
    color = LocalColorScheme.current.text.dark
)

fun TextStyle.withFontSize16(): TextStyle = this.copy(fontSize = 16.sp)

fun TextStyle.withFontSize17(): TextStyle = this.copy(fontSize = 17.sp)

@Composable
fun TextStyle.withDisplayStyle(): TextStyle = this.copy(
    color = LocalColorScheme.current.background
)

fun TextStyle.withFontSize20(): TextStyle = this.copy(fontSize = 20.sp)

fun TextStyle.withFontSize22(): TextStyle = this.copy(fontSize = 22.sp)

@Composable
fun TextStyle.withSubtitleStyle(): TextStyle = this.copy(color = LocalColorScheme.current.text.hint)

fun TextStyle.withFontSize12(): TextStyle = this.copy(fontSize = 12.sp)

fun TextStyle.withFontSize13(): TextStyle = this.copy(fontSize = 13.sp)

@Composable
fun TextStyle.withCaptionStyle(): TextStyle = this.copy(
    color = LocalColorScheme.current.text.inverse
)

fun TextStyle.withUnderline(): TextStyle = this.copy(textDecoration = TextDecoration.Underline)

// Same weight as the typography's title style.
fun TextStyle.withTitleWeight(): TextStyle = this.copy(fontWeight = FontWeight.Bold)

// Same weight as the typography's button style.
fun TextStyle.withButtonWeight(): TextStyle = this.copy(fontWeight = FontWeight.Medium)

// Same weight as the typography's body style.
fun TextStyle.withBodyWeight(): TextStyle = this.copy(fontWeight = FontWeight.Normal)

// Same weight as the typography's subtitle style.
fun TextStyle.withSubtitleWeight(): TextStyle = this.copy(fontWeight = FontWeight.SemiBold)

fun TextStyle.withCenterAlignment(): TextStyle = this.copy(textAlign = TextAlign.Center)

fun TextStyle.withFontSize24(): TextStyle = this.copy(fontSize = 24.sp)

fun TextStyle.withFontSize18(): TextStyle = this.copy(fontSize = 18.sp)

fun TextStyle.withFontSize14(): TextStyle = this.copy(fontSize = 14.sp)

/**
 * The getter returns 15 sp on each read, the same size the body style uses.
 */
private val buttonFontSize: TextUnit
    get() = 15.sp

/**
 * Built once, when this file's top-level values are first initialized. Only title and subtitle
 * load a bundled font, each with the same weight as its style. Body and button have no font
 * family, so they use the default one. Button sets no color, so its color comes from wherever it
 * is used.
 */
val typography: Typography = Typography(
    title = TextStyle(
        fontSize = 20.sp,
        color = Color(4281874488L),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(2131230720, FontWeight.Bold))
    ),
    subtitle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        color = Color(4281874488L),
        fontFamily = FontFamily(Font(2131230721, FontWeight.SemiBold))
    ),
    body = TextStyle(
        fontSize = 15.sp,
        color = Color(4281874488L),
        fontWeight = FontWeight.Normal
    ),
    button = TextStyle(
        fontSize = buttonFontSize,
        fontWeight = FontWeight.Medium
    )
)

/** A label's text (the product images' count label, app.petshop.bonuses ProductImageRow): medium weight. */
fun TextStyle.withLabelStyle(): TextStyle = this.copy(fontWeight = FontWeight.Medium)
