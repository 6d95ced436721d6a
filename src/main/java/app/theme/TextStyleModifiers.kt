package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Text-style modifiers that the More screen's rows, chips and labels chain onto the theme's styles
// (typography.body.small().regular() ...): each replaces one property and keeps the rest.

fun TextStyle.small(): TextStyle = this.copy(fontSize = 12.sp)

fun TextStyle.large(): TextStyle = this.copy(fontSize = 17.sp)

fun TextStyle.regular(): TextStyle = this.copy(fontWeight = FontWeight.Normal)

fun TextStyle.semiBold(): TextStyle = this.copy(fontWeight = FontWeight.SemiBold)

/** The style of a section header: bold. */
fun TextStyle.headerStyle(): TextStyle = this.copy(fontWeight = FontWeight.Bold)

/** A chip's label: medium weight, 14sp. */
fun TextStyle.labelStyle(): TextStyle = this.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium)

/** A chip's text in the main text colour. */
@Composable
fun TextStyle.chipStyle(): TextStyle = this.copy(color = LocalColorScheme.current.text.primary)

@Composable
fun TextStyle.secondaryColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.secondary)

/** Text on the accent colour. */
@Composable
fun TextStyle.onAccentColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.inverse)

fun TextStyle.bold(): TextStyle = this.copy(fontWeight = FontWeight.Bold)

/** The order card's (app.common.ui OrderCard) paid label: the shop's green; its bonuses: the bonus icon's colour. */
@Composable
fun TextStyle.withSuccessColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.inverse)

/** The order card's pay button label: white on the accent. */
@Composable
fun TextStyle.withOnAccentColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.light)

@Composable
fun TextStyle.withBonusColor(): TextStyle = this.copy(color = LocalColorScheme.current.bonuses.icon)

/** The cart's bonuses cards (app.bonuses.ui): the primary and the accent (green) text colour. */
@Composable
fun TextStyle.primaryColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.primary)

@Composable
fun TextStyle.accentColor(): TextStyle = this.copy(color = LocalColorScheme.current.text.inverse)

/** A card's text that keeps one line height for its size (1.2 of the font size), so the cards keep their height. */
fun TextStyle.scaled(): TextStyle = this.copy(lineHeight = fontSize * 1.2f)
