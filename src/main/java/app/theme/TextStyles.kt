package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.CompositionLocals.LocalColorScheme

/*
 * Text style helpers the screens import from the theme next to those of TypographyKt: each
 * replaces one attribute and keeps the rest of the receiver.
 */

@Composable
fun TextStyle.withPrimaryColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.primary)

@Composable
fun TextStyle.withDarkColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.primary)

@Composable
fun TextStyle.withSecondaryColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.secondary)

@Composable
fun TextStyle.withGrayColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.secondary)

@Composable
fun TextStyle.withLightColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.light)

// The shop's green (text slot 5: 0xFF12B052).
@Composable
fun TextStyle.withAccentColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.inverse)

fun TextStyle.withBoldWeight(): TextStyle = this.copy(fontWeight = FontWeight.Bold)

fun TextStyle.withEmphasis(): TextStyle = this.copy(fontWeight = FontWeight.SemiBold)

fun TextStyle.withSmallSize(): TextStyle = this.copy(fontSize = 13.sp)

fun TextStyle.withJustifiedAlignment(): TextStyle = this.copy(textAlign = TextAlign.Justify)
